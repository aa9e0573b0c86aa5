/*
 * Binds the assigned-complaint layout, holding two spinners, a comment field, a done button and a
 * toolbar, to typed view fields; it declares no variables or bound expressions. The factories lead
 * to bind(), which checks the root's tag before the constructor maps views by id, and the
 * dirty-flag word drives a rebind pass that only resets it.
 */
package com.norrinor.databinding;

import android.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityAssignedComplaintBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five ids map to slots 1 to 5; with the root at slot 0 the bindings array needs 6
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrinor.R.id.toolbar, 1);
        sViewsWithIds.put(com.norrinor.R.id.assigned_user, 2);
        sViewsWithIds.put(com.norrinor.R.id.prioroty, 3);
        sViewsWithIds.put(com.norrinor.R.id.edit_comment, 4);
        sViewsWithIds.put(com.norrinor.R.id.btn_done_assigned, 5);
    }
    // views
    public final android.widget.Spinner assignedUser;
    public final android.widget.Button btnDoneAssigned;
    public final android.widget.EditText editComment;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.Spinner prioroty;
    public final android.support.v7.widget.Toolbar toolbar;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityAssignedComplaintBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each view is read from the slot sViewsWithIds gave its id, e.g. btn_done_assigned at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.assignedUser = (android.widget.Spinner) bindings[2];
        this.btnDoneAssigned = (android.widget.Button) bindings[5];
        this.editComment = (android.widget.EditText) bindings[4];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Removes the layout marker tag that bind() required on the root.
        this.mboundView0.setTag(null);
        this.prioroty = (android.widget.Spinner) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and asks for executeBindings to run later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass after the lock has been released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // -1L at creation sets every bit, so this reads true from construction until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids; false for all of them.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes are never reported.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies then zeroes the flags under the lock so a later invalidate starts a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates the layout in the same manner as {@link LayoutInflater#inflate(int, ViewGroup, boolean)},
     * using the default {@link DataBindingComponent}.
     */
    public static ActivityAssignedComplaintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout in the same manner as {@link LayoutInflater#inflate(int, ViewGroup, boolean)},
     * but uses the provided DataBindingComponent.
     */
    public static ActivityAssignedComplaintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAssignedComplaintBinding>inflate(inflater, com.norrinor.R.layout.activity_assigned_complaint, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the layout without a parent, using the default {@link DataBindingComponent}.
     */
    public static ActivityAssignedComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without a parent, using the provided {@link DataBindingComponent}.
     */
    public static ActivityAssignedComplaintBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation: attachToRoot is false and no parent layout params apply; bind()
        // then checks the tag.
        return bind(inflater.inflate(com.norrinor.R.layout.activity_assigned_complaint, null, false), bindingComponent);
    }
    /**
     * Binds to the given root using the default {@link DataBindingComponent}.
     */
    public static ActivityAssignedComplaintBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to the given root, resolving any bindings in the hierarchy using a specific
     * {@link DataBindingComponent}.
     */
    public static ActivityAssignedComplaintBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
         // Throws RuntimeException for a null or mismatched tag, naming the tag it found in the
         // message.
         if (!"layout/activity_assigned_complaint_0".equals(view.getTag())) {
              throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
         }
         return new ActivityAssignedComplaintBinding(bindingComponent, view);
    }
}
