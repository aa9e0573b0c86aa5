/*
 * Binds fragment_change_password to its three password fields and the save button, each found by
 * id through mapBindings. The root is used only to clear its tag and to store the binding. A
 * ChangePasswordFragment can be set as a variable and is stored, but executeBindings never reads
 * it: executeBindings only resets the flags. bind accepts only a root tagged
 * "layout/fragment_change_password_0".
 */
package com.norrinor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrinor.R;

/**
 * Binding for fragment_change_password: views only, plus the stored fragment (no expression reads it).
 */
public class FragmentChangePasswordBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4; slot 0 is the root, so 5 slots are mapped.
        sViewsWithIds.put(R.id.input_old_pass, 1);
        sViewsWithIds.put(R.id.input_new_pass, 2);
        sViewsWithIds.put(R.id.input_confirm_password, 3);
        sViewsWithIds.put(R.id.btn_save_change_password, 4);
    }
    public final android.widget.EditText inputOldPass;
    public final android.widget.EditText inputNewPass;
    public final android.widget.EditText inputConfirmPassword;
    public final android.widget.Button btnSaveChangePassword;
    private com.norrinor.ui.fragment.ChangePasswordFragment mFragment;
    private long mDirtyFlags = -1L;

    public FragmentChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null includes: nothing included is bound.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.inputOldPass = (android.widget.EditText) bindings[1];
        this.inputNewPass = (android.widget.EditText) bindings[2];
        this.inputConfirmPassword = (android.widget.EditText) bindings[3];
        this.btnSaveChangePassword = (android.widget.Button) bindings[4];
        // Clears the layout tag that bind checked.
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
            // True from construction until the scheduled executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 4 is accepted; the value is cast to ChangePasswordFragment, so a value
        // of another type throws ClassCastException, and every other id gives false.
        if (variableId == 4) {
            setFragment((com.norrinor.ui.fragment.ChangePasswordFragment) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the reference only: no flag is set and no rebind is asked for.
     */
    public void setFragment(com.norrinor.ui.fragment.ChangePasswordFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags; mFragment is not used.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentChangePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root is tagged for this layout.
        if (!"layout/fragment_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangePasswordBinding(bindingComponent, view);
    }
}
