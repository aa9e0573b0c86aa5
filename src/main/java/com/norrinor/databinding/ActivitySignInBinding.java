/*
 * Binds the sign-in screen's two edit texts to a User in both directions: the user's password and
 * email fill the fields, and typed text is written back into them. The constructor locates the
 * views through mapBindings and sets the full-invalidation bit in mDirtyFlags. setUser and change
 * notifications add a bit and request a rebind. executeBindings takes and clears those bits to
 * choose which views to refresh. The static bind and inflate helpers create instances.
 */
package com.norrinor.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrinor.BR;
import com.norrinor.R;

public class ActivitySignInBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view without bound expressions its slot in the array from mapBindings, slots 3 to
     * 7; slots 0 to 2 hold the root and the two edit texts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final android.widget.Button btnLogin;
    public final android.widget.Button btnSignUp;
    public final android.widget.TextView forgotPassword;
    public final android.support.design.widget.TextInputLayout inputLayoutPassword;
    public final android.support.design.widget.TextInputLayout inputLayoutUserName;
    public final android.widget.EditText inputPassword;
    public final android.widget.EditText inputUserName;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    /**
     * May be null; then both texts are set to null and typed text is discarded.
     */
    private com.norrinor.model.User mUser;
    /**
     * Runs when the password text changes and copies it into user.password. It is a plain field
     * write, so it requests no rebind; with no user set the edit is dropped.
     */
    private android.databinding.InverseBindingListener inputPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String t = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputPassword);
            com.norrinor.model.User user = mUser;
            boolean user_1 = (user) != (null);
            if (user_1) {
                user.password = t;
            }
        }
    };
    /**
     * Same pattern, but the user-name field is stored in user.email.
     */
    private android.databinding.InverseBindingListener inputUserNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String t = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputUserName);
            com.norrinor.model.User user = mUser;
                                        boolean user_1 = (user) != (null);
                                        if (user_1) {
                                                                    user.email = t;
                                            }
        }
    };
    /**
     * Bit 0x1 means the user changed and bit 0x2 means full invalidation; the starting value -1 is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    // views without bound expressions, keyed by their binding index
    static {
        sViewsWithIds.put(R.id.input_layout_user_name, 3);
        sViewsWithIds.put(R.id.input_layout_password, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.forgot_password, 6);
        sViewsWithIds.put(R.id.btn_sign_up, 7);
    }

    public ActivitySignInBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnLogin = ((android.widget.Button) bindings[5]);
        this.btnSignUp = ((android.widget.Button) bindings[7]);
        this.forgotPassword = ((android.widget.TextView) bindings[6]);
        this.inputLayoutPassword = ((android.support.design.widget.TextInputLayout) bindings[4]);
        this.inputLayoutUserName = ((android.support.design.widget.TextInputLayout) bindings[3]);
        this.inputPassword = ((android.widget.EditText) bindings[2]);
        this.inputPassword.setTag(null);
        this.inputUserName = ((android.widget.EditText) bindings[1]);
        this.inputUserName.setTag(null);
        this.mboundView0 = ((android.support.design.widget.CoordinatorLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first pass fills the texts and also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1; nothing is lost because the 0x3
            // mask in executeBindings also matches 0x2.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BR.user so the caller knows the variable was not
        // taken; a non-User value fails with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.user:
                setUser((com.norrinor.model.User) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUser(com.norrinor.model.User User) {
        // Registers the user under local field id 0 so its change notifications reach
        // onFieldChange with that id.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    public com.norrinor.model.User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUser((com.norrinor.model.User) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(com.norrinor.model.User User, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the user dirty; single-property notifications
            // return false and change nothing.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes that arrive while views update set
        // fresh bits and get another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userPassword = null;
        java.lang.String userEmail = null;
        com.norrinor.model.User user = mUser;

        // Either bit selects the text update. After the constructor the bits are 0x2, and 0x2 &
        // 0x3 is nonzero; after setUser alone they are 0x1, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                // read user.password
                userPassword = user.password;
                // read user.email
                userEmail = user.email;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, userPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputUserName, userEmail);
        }
        // Only full invalidation attaches the watchers: for bits 0x1, 0x1 & 0x2 is 0, so setUser
        // never adds them again.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUserName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputUserNameandroidTextAttrChanged);
        }
    }
    public static ActivitySignInBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignInBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySignInBinding>inflate(inflater, R.layout.activity_sign_in, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignInBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignInBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_sign_in, null, false), bindingComponent);
    }

    public static ActivitySignInBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignInBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other view, or one with no tag, is rejected with a RuntimeException that shows the
        // tag found.
        if (!"layout/activity_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
