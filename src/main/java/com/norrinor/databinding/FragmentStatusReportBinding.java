/*
 * Gives access to the status list's recycler view and its no-record text view, and holds a
 * nullable status report fragment set through the generated variable id. The constructor maps the
 * frame root and both views, clears the root's layout tag and schedules a pass by setting the
 * dirty flag. executeBindings only clears that flag, since no view value is derived from the
 * fragment. setVariable routes BR.fragment to setFragment and returns false for other ids, and
 * bind rejects roots not tagged for this layout.
 */
package com.norrinor.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.norrinor.BR;
import com.norrinor.ui.fragment.StatusReportFragment;

/**
 * Binding for fragment_status_report: the list and its empty view, and a fragment variable that
 * is only stored.
 */
public class FragmentStatusReportBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 hold the list and the empty view, and slot 0 holds the root frame, hence
        // the three slots in mapBindings.
        sViewsWithIds.put(com.norrinor.R.id.home_recycler_view, 1);
        sViewsWithIds.put(com.norrinor.R.id.no_record_view, 2);
    }
    // views
    public final android.support.v7.widget.RecyclerView homeRecyclerView;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView noRecordView;
    // variables
    @Nullable
    private StatusReportFragment mFragment;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentStatusReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.homeRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noRecordView = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The pass is keyed on bit 0x2. setFragment never sets a bit, so after the first pass
            // only invalidateAll makes hasPendingBindings true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.fragment :
                // A value of another type for this id fails the cast with a ClassCastException;
                // null is accepted.
                setFragment((StatusReportFragment) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragment(@Nullable StatusReportFragment Fragment) {
        mFragment = Fragment;
    }
    @Nullable
    public StatusReportFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentStatusReportBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_status_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStatusReportBinding(bindingComponent, view);
    }
}
