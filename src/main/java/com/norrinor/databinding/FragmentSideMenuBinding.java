/*
 * Binds the side menu layout, which has no mapped child views, and keeps a side menu fragment
 * reference that no view expression reads. Construction maps only the root, drops its layout tag
 * and schedules one binding pass, which just clears the dirty flag. bind refuses any root that is
 * not tagged for this layout.
 */
package com.norrinor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrinor.R;

/**
 * Binding for fragment_side_menu: only the stored fragment (no expression reads it).
 */
public class FragmentSideMenuBinding extends ViewDataBinding {
    /**
     * Left empty, so mapBindings, with its single slot, records only the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private com.norrinor.ui.fragment.SideMenuFragment mFragment;
    private long mDirtyFlags = -1L;

    public FragmentSideMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted, and only a side menu fragment can be passed for it; a
        // value of any other type fails the cast.
        if (variableId == 4) {
            setFragment((com.norrinor.ui.fragment.SideMenuFragment) variable);
            return true;
        }
        return false;
    }

    public void setFragment(com.norrinor.ui.fragment.SideMenuFragment Fragment) {
        // Plain store: no dirty bit and no rebind request.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentSideMenuBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_side_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSideMenuBinding(bindingComponent, view);
    }
}
