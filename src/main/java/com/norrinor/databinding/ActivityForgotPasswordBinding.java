/*
 * Binds activity_forgot_password to its toolbar, the user-name TextInputLayout and the EditText
 * inside it, each looked up by id through mapBindings. The constructor clears the root tag, stores
 * the binding on the root and schedules a first rebind. The layout declares no variables, so
 * setVariable always gives false and executeBindings only resets the flags.
 */
package com.norrinor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrinor.R;

/**
 * Binding for activity_forgot_password: views only.
 */
public class ActivityForgotPasswordBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 to 3; slot 0 is the root, so 4 slots are mapped.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.input_layout_user_name, 2);
        sViewsWithIds.put(R.id.input_user_name, 3);
    }
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.design.widget.TextInputLayout inputLayoutUserName;
    public final android.widget.EditText inputUserName;
    private long mDirtyFlags = -1L;

    public ActivityForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // No included layouts are resolved, because null is passed.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.inputLayoutUserName = (android.support.design.widget.TextInputLayout) bindings[2];
        this.inputUserName = (android.widget.EditText) bindings[3];
        // Removes the layout tag that bind required, once the views are mapped.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the scheduled executeBindings resets the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are cleared, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }

    public static ActivityForgotPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag.
        if (!"layout/activity_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotPasswordBinding(bindingComponent, view);
    }
}
