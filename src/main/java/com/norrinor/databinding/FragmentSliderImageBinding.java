/*
 * Exposes the slider image view of a layout rooted in a frame; the layout declares no variables,
 * so the binding pass has nothing to set. The constructor maps the root frame and the image into
 * slots 0 and 1, clears the root's layout tag and schedules a pass. executeBindings only resets
 * the dirty flag, which ends any pending state. bind rejects a root without this layout's tag.
 */
package com.norrinor.databinding;

import android.view.View;

/**
 * Binding for fragment_slider_image: views only, no variables.
 */
public class FragmentSliderImageBinding extends android.databinding.ViewDataBinding  {

    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image goes to slot 1 and the root frame to slot 0, which gives the two slots passed
        // to mapBindings.
        sViewsWithIds.put(com.norrinor.R.id.slider_image, 1);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.ImageView sliderImage;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentSliderImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag from the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.sliderImage = (android.widget.ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value marks a pending pass; 0x1 is the only flag used.
                mDirtyFlags = 0x1L;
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

    /**
     * With no variables, every id is refused, so this always returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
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
            // Read and cleared under the lock, so an invalidateAll that runs after the clear stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentSliderImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
         if (!"layout/fragment_slider_image_0".equals(view.getTag())) {
              throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
         }
         return new FragmentSliderImageBinding(bindingComponent, view);
    }
}
