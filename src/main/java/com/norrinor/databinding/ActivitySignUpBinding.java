/*
 * Binds the sign-up screen's four edit texts to a User in both directions: name, mobile, email and
 * password fill the fields, and typed text is written back into the same User fields. The
 * constructor locates every view through mapBindings and sets the full-invalidation bit. setUser
 * and change notifications add the user bit and request a rebind, and executeBindings takes and
 * clears the bits to choose between refreshing texts and attaching watchers. An activity reference
 * can also be set, but it only is stored. The static bind and inflate helpers create instances.
 */
package com.norrinor.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.norrinor.BR;
import com.norrinor.R;

public class ActivitySignUpBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view without bound expressions its slot, 5 to 10, in the array from mapBindings;
     * slot 0 is the root, and 1 to 4 are the name, mobile, user-name and password fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final android.widget.Button btnSignUp;
    public final android.support.design.widget.TextInputLayout inputLayoutMobile;
    public final android.support.design.widget.TextInputLayout inputLayoutName;
    public final android.support.design.widget.TextInputLayout inputLayoutPassword;
    public final android.support.design.widget.TextInputLayout inputLayoutUserName;
    public final android.widget.EditText inputMobile;
    public final android.widget.EditText inputName;
    public final android.widget.EditText inputPassword;
    public final android.widget.EditText inputUserName;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    /**
     * Only stored and returned: it sets no dirty bit and executeBindings never reads it, so
     * changing it refreshes no view.
     */
    private com.norrinor.ui.activity.SignUpActivity mActivity;
    /**
     * May be null; then all four texts are set to null and typed text is discarded.
     */
    private com.norrinor.model.User mUser;
    /**
     * Copies the mobile text into user.mobile whenever it changes. The plain field write requests
     * no rebind, and with no user set the edit is dropped.
     */
    private android.databinding.InverseBindingListener inputMobileandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String t = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputMobile);
            com.norrinor.model.User user = mUser;
                            boolean user_1 = (user) != (null);
                            if (user_1) {
                                                    user.mobile = t;
                    }
        }
    };
    /**
     * Same pattern for the name field into user.name.
     */
    private android.databinding.InverseBindingListener inputNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String t = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            com.norrinor.model.User user = mUser;
                        boolean user_1 = (user) != (null);
                        if (user_1) {
                                                user.name = t;
                }
        }
    };
    /**
     * Same pattern for the password field into user.password.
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
     * The user-name field is stored in user.email, not in user.name.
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
     * Bit 0x1 means the user changed and bit 0x4 means full invalidation; bit 0x2 is never set or
     * tested.
     */
    private long mDirtyFlags = -1L;

    // views without bound expressions, keyed by their binding index
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.input_layout_name, 6);
        sViewsWithIds.put(R.id.input_layout_mobile, 7);
        sViewsWithIds.put(R.id.input_layout_user_name, 8);
        sViewsWithIds.put(R.id.input_layout_password, 9);
        sViewsWithIds.put(R.id.btn_sign_up, 10);
    }

    public ActivitySignUpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eleven slots: the root, four edit texts and six views without expressions.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnSignUp = ((android.widget.Button) bindings[10]);
        this.inputLayoutMobile = ((android.support.design.widget.TextInputLayout) bindings[7]);
        this.inputLayoutName = ((android.support.design.widget.TextInputLayout) bindings[6]);
        this.inputLayoutPassword = ((android.support.design.widget.TextInputLayout) bindings[9]);
        this.inputLayoutUserName = ((android.support.design.widget.TextInputLayout) bindings[8]);
        this.inputMobile = ((android.widget.EditText) bindings[2]);
        this.inputMobile.setTag(null);
        this.inputName = ((android.widget.EditText) bindings[1]);
        this.inputName.setTag(null);
        this.inputPassword = ((android.widget.EditText) bindings[4]);
        this.inputPassword.setTag(null);
        this.inputUserName = ((android.widget.EditText) bindings[3]);
        this.inputUserName.setTag(null);
        this.mboundView0 = ((android.support.design.widget.CoordinatorLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[5]);
        setRootTag(root);
        // Sets the 0x4 bit so the first pass both fills the texts and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending 0x1; the 0x5 mask in executeBindings
            // matches 0x4 too, so the text update still runs.
            mDirtyFlags = 0x4L;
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
        // Accepts only BR.activity and BR.user and returns false for any other id; a value of the
        // wrong type fails with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.activity:
                setActivity((com.norrinor.ui.activity.SignUpActivity) variable);
                break;
            case BR.user:
                setUser((com.norrinor.model.User) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(com.norrinor.ui.activity.SignUpActivity Activity) {
        this.mActivity = Activity;
    }

    public com.norrinor.ui.activity.SignUpActivity getActivity() {
        return mActivity;
    }

    public void setUser(com.norrinor.model.User User) {
        // Registers the user under local field id 0 so its change notifications reach
        // onFieldChange with that id; a new user replaces the last one in the same slot.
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
        // Field id 0, the user, is the only observed field; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeUser((com.norrinor.model.User) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(com.norrinor.model.User User, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks the user dirty; single-property notifications
            // return false and trigger no rebind.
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
        java.lang.String userName = null;
        java.lang.String userEmail = null;
        java.lang.String userMobile = null;
        java.lang.String userPassword = null;
        com.norrinor.model.User user = mUser;

        // Mask 0x5 combines the user bit and the invalidation bit. Example: after setUser the bits
        // are 0x1 and 0x1 & 0x5 is 1, so all four fields are read; after the constructor they are
        // 0x4, and 0x4 & 0x5 is 4, which also passes.
        if ((dirtyFlags & 0x5L) != 0) {
            if (user != null) {
                // read user.name
                userName = user.name;
                // read user.email
                userEmail = user.email;
                // read user.mobile
                userMobile = user.mobile;
                // read user.password
                userPassword = user.password;
            }
        }
        // All four texts are set even when null, so binding a null user empties the form.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputMobile, userMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, userName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputPassword, userPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputUserName, userEmail);
        }
        // Only full invalidation attaches the watchers: for bits 0x1, 0x1 & 0x4 is 0, so setUser
        // never adds them again.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputMobile, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputMobileandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputUserName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, inputUserNameandroidTextAttrChanged);
        }
    }
    public static ActivitySignUpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignUpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySignUpBinding>inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, bindingComponent);
    }

    public static ActivitySignUpBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignUpBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_sign_up, null, false), bindingComponent);
    }

    public static ActivitySignUpBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySignUpBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other view, or one with no tag, is rejected with a RuntimeException that shows the
        // tag found.
        if (!"layout/activity_sign_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignUpBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
