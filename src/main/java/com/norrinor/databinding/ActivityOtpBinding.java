/*
 * Binds the OTP layout, with four pin fields, a pin-code field, an error text, verify and resend
 * buttons and a toolbar, to typed view fields, and declares no variables. bind() checks the root
 * tag, the constructor fills each field from the array mapBindings returns, and a dirty-flag word
 * under the instance lock tracks whether a pass is pending.
 */
package com.norrinor.databinding;

import android.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityOtpBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null: this layout includes no other binding layouts.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
        null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine ids get slots 1 to 9; adding the root at slot 0 gives the 10 entries requested from
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrinor.R.id.toolbar, 1);
        sViewsWithIds.put(com.norrinor.R.id.pin1, 2);
        sViewsWithIds.put(com.norrinor.R.id.pin2, 3);
        sViewsWithIds.put(com.norrinor.R.id.pin3, 4);
        sViewsWithIds.put(com.norrinor.R.id.pin4, 5);
        sViewsWithIds.put(com.norrinor.R.id.edtPinCode, 6);
        sViewsWithIds.put(com.norrinor.R.id.txt_err_otp, 7);
        sViewsWithIds.put(com.norrinor.R.id.btn_otp_verify, 8);
        sViewsWithIds.put(com.norrinor.R.id.btn_resend_otp, 9);
    }
    // views
    public final android.widget.Button btnOtpVerify;
    public final android.widget.Button btnResendOtp;
    public final android.widget.EditText edtPinCode;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.EditText pin1;
    public final android.widget.EditText pin2;
    public final android.widget.EditText pin3;
    public final android.widget.EditText pin4;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView txtErrOtp;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityOtpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Scans the root's views and stores each mapped one at its index, e.g. edtPinCode at 6 and
        // txtErrOtp at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnOtpVerify = (android.widget.Button) bindings[8];
        this.btnResendOtp = (android.widget.Button) bindings[9];
        this.edtPinCode = (android.widget.EditText) bindings[6];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Removes the tag that bind() checked, now that the root is bound.
        this.mboundView0.setTag(null);
        this.pin1 = (android.widget.EditText) bindings[2];
        this.pin2 = (android.widget.EditText) bindings[3];
        this.pin3 = (android.widget.EditText) bindings[4];
        this.pin4 = (android.widget.EditText) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.txtErrOtp = (android.widget.TextView) bindings[7];
        // Registers this binding on the root view for later lookup.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock executeBindings uses to read and reset the flags.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean executeBindings has not yet run since the last invalidation.
        synchronized (this) {
            // The flags start as -1L, every bit set, so the binding reads as pending right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: there are no observed fields to react to.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically; no view is written from them during the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates the layout in the same manner as {@link LayoutInflater#inflate(int, ViewGroup, boolean)},
     * using the default {@link DataBindingComponent}.
     */
    public static ActivityOtpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout in the same manner as {@link LayoutInflater#inflate(int, ViewGroup, boolean)},
     * but uses the provided DataBindingComponent.
     */
    public static ActivityOtpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOtpBinding>inflate(inflater, com.norrinor.R.layout.activity_otp, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the layout without a parent, using the default {@link DataBindingComponent}.
     */
    public static ActivityOtpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without a parent, using the provided {@link DataBindingComponent}.
     */
    public static ActivityOtpBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then relies on bind() to check the tag.
        return bind(inflater.inflate(com.norrinor.R.layout.activity_otp, null, false), bindingComponent);
    }
    /**
     * Binds to the given root using the default {@link DataBindingComponent}.
     */
    public static ActivityOtpBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to the given root, resolving any bindings in the hierarchy using a specific
     * {@link DataBindingComponent}.
     */
    public static ActivityOtpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
         // Throws RuntimeException when the root's tag is null or belongs to another layout, e.g.
         // a root inflated from a different layout file.
         if (!"layout/activity_otp_0".equals(view.getTag())) {
              throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
         }
         return new ActivityOtpBinding(bindingComponent, view);
    }
}
