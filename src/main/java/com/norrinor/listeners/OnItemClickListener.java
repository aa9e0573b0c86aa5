/*
 * Callback contract that reports a clicked view together with its untyped data item.
 */
package com.norrinor.listeners;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, Object data);
}
