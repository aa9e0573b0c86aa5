/*
 * Binds fragment_home: mapBindings gives the FrameLayout root in slot 0, the RecyclerView in slot
 * 1 and the empty-state TextView in slot 2, and each is copied into a field. A HomeFragment
 * variable can be set through setVariable or setFragment, but it is only stored. Setting it marks
 * nothing dirty, and executeBindings never reads it. executeBindings only resets the flags. bind
 * takes only a root tagged "layout/fragment_home_0".
 */
package com.norrinor.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.norrinor.BR;
import com.norrinor.ui.fragment.HomeFragment;

/**
 * Binding for fragment_home, with a fragment variable that is stored but drives no expressions.
 */
public class FragmentHomeBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for the two ids; slot 0 is the root, so 3 slots are mapped.
        sViewsWithIds.put(com.norrinor.R.id.home_recycler_view, 1);
        sViewsWithIds.put(com.norrinor.R.id.no_record_view, 2);
    }
    // views
    public final android.support.v7.widget.RecyclerView homeRecyclerView;
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.TextView noRecordView;
    // variables
    @Nullable
    private HomeFragment mFragment;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null includes: no included layouts are resolved.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.homeRecyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root, which is slot 0.
        this.mboundView0.setTag(null);
        this.noRecordView = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A nonzero value, so hasPendingBindings stays true until executeBindings clears
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only while any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.fragment is the only accepted id, and the value is cast to HomeFragment, so a
            // value of another type throws ClassCastException. Any other id returns false.
            case BR.fragment :
                setFragment((HomeFragment) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference without setting a flag or asking for a rebind; null is allowed.
     */
    public void setFragment(@Nullable HomeFragment Fragment) {
        mFragment = Fragment;
    }
    @Nullable
    public HomeFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches no field, so false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock, so an invalidateAll from another thread
            // cannot slip in between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentHomeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
         // A root with any other tag throws RuntimeException instead of being bound.
         if (!"layout/fragment_home_0".equals(view.getTag())) {
              throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
         }
         return new FragmentHomeBinding(bindingComponent, view);
    }
}
