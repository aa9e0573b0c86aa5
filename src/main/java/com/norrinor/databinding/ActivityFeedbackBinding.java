/*
 * Binds activity_feedback to its toolbar, rating bar and comment field, each found by id through
 * mapBindings. The constructor clears the root tag, stores the binding on the root and marks it
 * dirty. With no variables, setVariable refuses every id, and executeBindings only resets the
 * flags.
 */
package com.norrinor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrinor.R;

/**
 * Binding for activity_feedback: views only.
 */
public class ActivityFeedbackBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 of the mapped array; slot 0 is the root, hence the 4 passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rating_bar, 2);
        sViewsWithIds.put(R.id.edit_comment, 3);
    }
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.RatingBar ratingBar;
    public final android.widget.EditText editComment;
    private long mDirtyFlags = -1L;

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Passing null for included layouts means no include is resolved.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.ratingBar = (android.widget.RatingBar) bindings[2];
        this.editComment = (android.widget.EditText) bindings[3];
        // The tag "layout/activity_feedback_0" that bind checked is cleared here.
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
            // Stays true from construction until executeBindings has run once.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id gives false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }

    public static ActivityFeedbackBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws RuntimeException.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
