/*
 * Holds the form views of the profile layout and a profile fragment reference, and keeps the
 * dirty-flag bookkeeping the base binding class expects. The constructor maps the tagged views
 * into slots, removes the layout tag and schedules a first binding pass. executeBindings then only
 * clears the flag, because no view value depends on a variable. bind is the checked entry point:
 * it accepts only a root that carries this layout's tag.
 */
package com.norrinor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrinor.R;

/**
 * Binding for fragment_profile: views only, plus the stored fragment (no expression reads it).
 */
public class FragmentProfileBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the ids use slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.input_layout_name, 1);
        sViewsWithIds.put(R.id.input_name, 2);
        sViewsWithIds.put(R.id.input_email, 3);
        sViewsWithIds.put(R.id.input_mobile, 4);
        sViewsWithIds.put(R.id.btn_save_profile, 5);
    }
    public final android.support.design.widget.TextInputLayout inputLayoutName;
    public final android.widget.EditText inputName;
    public final android.widget.EditText inputEmail;
    public final android.widget.EditText inputMobile;
    public final android.widget.Button btnSaveProfile;
    private com.norrinor.ui.fragment.ProfileFragment mFragment;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.inputLayoutName = (android.support.design.widget.TextInputLayout) bindings[1];
        this.inputName = (android.widget.EditText) bindings[2];
        this.inputEmail = (android.widget.EditText) bindings[3];
        this.inputMobile = (android.widget.EditText) bindings[4];
        this.btnSaveProfile = (android.widget.Button) bindings[5];
        // Clears the layout tag that bind checked, after mapping has read it.
        root.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view.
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
        // Variable id 4 is the only id accepted; any other id returns false, so the caller knows
        // it was not handled.
        if (variableId == 4) {
            setFragment((com.norrinor.ui.fragment.ProfileFragment) variable);
            return true;
        }
        return false;
    }

    public void setFragment(com.norrinor.ui.fragment.ProfileFragment Fragment) {
        // Storing the fragment sets no dirty bit and requests no rebind.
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

    public static FragmentProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileBinding(bindingComponent, view);
    }
}
