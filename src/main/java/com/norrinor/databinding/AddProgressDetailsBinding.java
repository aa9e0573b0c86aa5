/*
 * Binds add_progress_details: mapBindings gives the LinearLayout root in slot 0 and eleven views
 * with ids in slots 1 to 11. These are six spinners, the address text, three edit fields and the
 * toolbar, and each goes into a typed field. The binding declares no variables or expressions. It
 * puts no adapter, text or value on these views, so their content has to be set through the public
 * fields. setVariable refuses every id, and executeBindings only clears the dirty flags. bind
 * accepts only a root tagged "layout/add_progress_details_0".
 */
package com.norrinor.databinding;

import android.view.View;

/**
 * Binding for add_progress_details: views only, no variables.
 */
public class AddProgressDetailsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Eleven ids take slots 1 to 11; with the root in slot 0 that makes the 12 slots passed to
        // mapBindings.
        sViewsWithIds.put(com.norrinor.R.id.toolbar, 1);
        sViewsWithIds.put(com.norrinor.R.id.town_list, 2);
        sViewsWithIds.put(com.norrinor.R.id.zone_list, 3);
        sViewsWithIds.put(com.norrinor.R.id.dma_list, 4);
        sViewsWithIds.put(com.norrinor.R.id.main_activity_list, 5);
        sViewsWithIds.put(com.norrinor.R.id.activity_list, 6);
        sViewsWithIds.put(com.norrinor.R.id.sub_activity_list, 7);
        sViewsWithIds.put(com.norrinor.R.id.add_address, 8);
        sViewsWithIds.put(com.norrinor.R.id.input_location_id, 9);
        sViewsWithIds.put(com.norrinor.R.id.input_landmark, 10);
        sViewsWithIds.put(com.norrinor.R.id.edit_remarks, 11);
    }
    // views
    public final android.widget.Spinner activityList;
    public final android.widget.TextView addAddress;
    public final android.widget.Spinner dmaList;
    public final android.widget.EditText editRemarks;
    public final android.widget.EditText inputLandmark;
    public final android.widget.EditText inputLocationId;
    public final android.widget.Spinner mainActivityList;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Spinner subActivityList;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.Spinner townList;
    public final android.widget.Spinner zoneList;
    // dirty flags
    private long mDirtyFlags = -1L;

    public AddProgressDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null includes: no included layouts are resolved.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.activityList = (android.widget.Spinner) bindings[6];
        this.addAddress = (android.widget.TextView) bindings[8];
        this.dmaList = (android.widget.Spinner) bindings[4];
        this.editRemarks = (android.widget.EditText) bindings[11];
        this.inputLandmark = (android.widget.EditText) bindings[10];
        this.inputLocationId = (android.widget.EditText) bindings[9];
        this.mainActivityList = (android.widget.Spinner) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done.
        this.mboundView0.setTag(null);
        this.subActivityList = (android.widget.Spinner) bindings[7];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.townList = (android.widget.Spinner) bindings[2];
        this.zoneList = (android.widget.Spinner) bindings[3];
        setRootTag(root);
        // Asks for the first rebind; hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as needing executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags are reset; none of the spinners or fields is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static AddProgressDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root does not carry this layout's tag.
        if (!"layout/add_progress_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddProgressDetailsBinding(bindingComponent, view);
    }
}
