/*
 * Binds the activity_add_photos layout to typed fields. The constructor calls mapBindings once to
 * collect the root and the five views with ids into an array, copies each slot into its field,
 * then marks the binding dirty and asks for a rebind. The layout has no variables or expressions,
 * so setVariable rejects every id and executeBindings only clears the dirty flags. bind accepts
 * only a root whose tag is "layout/activity_add_photos_0".
 */
package com.norrinor.databinding;

import android.view.View;

/**
 * Binding for activity_add_photos: views only, no variables.
 */
public class ActivityAddPhotosBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the view's slot in the array that mapBindings returns; slot 0 is the root,
        // so ids 1 to 5 need 6 slots, the count the constructor passes.
        sViewsWithIds.put(com.norrinor.R.id.toolbar, 1);
        sViewsWithIds.put(com.norrinor.R.id.btn_pick_photo, 2);
        sViewsWithIds.put(com.norrinor.R.id.txt_photo_count, 3);
        sViewsWithIds.put(com.norrinor.R.id.lnt_photos, 4);
        sViewsWithIds.put(com.norrinor.R.id.btn_done_photos, 5);
    }
    // views
    public final android.widget.Button btnDonePhotos;
    public final android.widget.Button btnPickPhoto;
    public final android.widget.LinearLayout lntPhotos;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView txtPhotoCount;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityAddPhotosBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnDonePhotos = (android.widget.Button) bindings[5];
        this.btnPickPhoto = (android.widget.Button) bindings[2];
        this.lntPhotos = (android.widget.LinearLayout) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, after the views have been mapped.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.txtPhotoCount = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // requestRebind schedules executeBindings; until it runs, hasPendingBindings returns true.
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
            // Any nonzero flag counts as pending; executeBindings is the only place that sets it
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        // The empty switch matches no id, so every variable is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and reset under the lock, so a concurrent invalidateAll cannot be lost
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAddPhotosBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
         // A root with a different or missing tag throws RuntimeException, which stops the wrong
         // layout from being bound.
         if (!"layout/activity_add_photos_0".equals(view.getTag())) {
              throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
         }
         return new ActivityAddPhotosBinding(bindingComponent, view);
    }
}
