/*
 * Binds activity_main: the root DrawerLayout sits in slot 0 and the toolbar is found by id in slot
 * 1. The constructor clears the root tag, stores the binding on the root and schedules a rebind.
 * With no variables, setVariable refuses every id and executeBindings only clears the dirty flags.
 */
package com.norrinor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrinor.R;

/**
 * Binding for activity_main: views only.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the toolbar is looked up by id; the drawer comes from slot 0 as the root.
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root plus the single id in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        // The root itself is exposed here as drawerLayout, so a root of any other type would fail
        // this cast.
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Clears the tag that bind checked.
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
            // Nonzero flags mean the first rebind has not run yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are reset; no view is written.
            mDirtyFlags = 0;
        }
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException on a root not tagged for activity_main.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
