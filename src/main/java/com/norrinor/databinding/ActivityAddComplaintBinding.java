/*
 * Binds the add-complaint screen's layout to typed view fields without any bound variables or
 * expressions. The static factories inflate or accept a root view, bind() checks the root's layout
 * tag, and the constructor pulls each id'd view out of the array that mapBindings fills. State
 * lives in one dirty-flag word guarded by the instance lock: invalidateAll sets it, requestRebind
 * schedules executeBindings, and executeBindings clears it, which is all that pass does here.
 */
package com.norrinor.databinding;

import android.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityAddComplaintBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // slots run 1 to 10 and the array size passed to mapBindings is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrinor.R.id.toolbar, 1);
        sViewsWithIds.put(com.norrinor.R.id.input_layout_complaint_title, 2);
        sViewsWithIds.put(com.norrinor.R.id.input_complaint, 3);
        sViewsWithIds.put(com.norrinor.R.id.add_photos, 4);
        sViewsWithIds.put(com.norrinor.R.id.input_detail, 5);
        sViewsWithIds.put(com.norrinor.R.id.select_status, 6);
        sViewsWithIds.put(com.norrinor.R.id.status_update, 7);
        sViewsWithIds.put(com.norrinor.R.id.status_check1, 8);
        sViewsWithIds.put(com.norrinor.R.id.status_check2, 9);
        sViewsWithIds.put(com.norrinor.R.id.btn_complaint_submit, 10);
    }
    // views
    public final android.widget.TextView addPhotos;
    public final android.widget.Button btnComplaintSubmit;
    public final android.widget.EditText inputComplaint;
    public final android.widget.EditText inputDetail;
    public final android.support.design.widget.TextInputLayout inputLayoutComplaintTitle;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.RadioGroup selectStatus;
    public final android.widget.RadioButton statusCheck1;
    public final android.widget.RadioButton statusCheck2;
    public final android.widget.TextView statusUpdate;
    public final android.support.v7.widget.Toolbar toolbar;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityAddComplaintBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable local fields this binding tracks; there are none.
        super(bindingComponent, root, 0);
        // Walks the root's hierarchy and places each view found in sViewsWithIds at its mapped
        // index; index 0 holds the root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addPhotos = (android.widget.TextView) bindings[4];
        this.btnComplaintSubmit = (android.widget.Button) bindings[10];
        this.inputComplaint = (android.widget.EditText) bindings[3];
        this.inputDetail = (android.widget.EditText) bindings[5];
        this.inputLayoutComplaintTitle = (android.support.design.widget.TextInputLayout) bindings[2];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag that bind() just verified on the root view.
        this.mboundView0.setTag(null);
        this.selectStatus = (android.widget.RadioGroup) bindings[6];
        this.statusCheck1 = (android.widget.RadioButton) bindings[8];
        this.statusCheck2 = (android.widget.RadioButton) bindings[9];
        this.statusUpdate = (android.widget.TextView) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Attaches this binding to the root so it can later be looked up from that view.
        setRootTag(root);
        // Sets a dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the instance lock because executeBindings reads and clears the flags under
        // the same lock.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags begin as -1L, every bit set, so this is true until the first pass clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so every id falls through and false tells the caller the variable
     * was not taken.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields no field change can mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags atomically; nothing is bound, so clearing them ends the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates the layout in the same manner as {@link LayoutInflater#inflate(int, ViewGroup, boolean)},
     * using the default {@link DataBindingComponent}.
     */
    public static ActivityAddComplaintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout in the same manner as {@link LayoutInflater#inflate(int, ViewGroup, boolean)},
     * but uses the provided DataBindingComponent.
     */
    public static ActivityAddComplaintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAddComplaintBinding>inflate(inflater, com.norrinor.R.layout.activity_add_complaint, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the layout without a parent, using the default {@link DataBindingComponent}.
     */
    public static ActivityAddComplaintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without a parent, using the provided {@link DataBindingComponent}.
     */
    public static ActivityAddComplaintBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root element's layout params are not applied, and the
        // result must still pass the tag check in bind().
        return bind(inflater.inflate(com.norrinor.R.layout.activity_add_complaint, null, false), bindingComponent);
    }
    /**
     * Binds to the given root using the default {@link DataBindingComponent}.
     */
    public static ActivityAddComplaintBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to the given root, resolving any bindings in the hierarchy using a specific
     * {@link DataBindingComponent}.
     */
    public static ActivityAddComplaintBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
         // A view whose tag is null or names another layout fails this check and throws, e.g. the
         // root of a different activity layout.
         if (!"layout/activity_add_complaint_0".equals(view.getTag())) {
              throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
         }
         return new ActivityAddComplaintBinding(bindingComponent, view);
    }
}
