/*
 * Collects a new user's details on a data-bound form and registers them through the API service.
 * onCreate binds a fresh User to the layout and puts the Firebase device token on it. The sign-up
 * button calls register(), which sends the request only when validateAllFields() passes. On HTTP
 * 200 the returned user's id, email, mobile and name replace everything in getPreferences() and
 * OtpActivity is started. Other status codes go to handleError and network failures go to onError.
 * The loading bar is shown before the request and hidden again in both callbacks.
 */
package com.norrinor.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.norrinor.R;
import com.norrinor.api.response.JsonObjectResponse;
import com.norrinor.base.BaseActivity;
import com.norrinor.databinding.ActivitySignUpBinding;
import com.norrinor.model.User;
import com.norrinor.utililty.StringUtility;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpActivity extends BaseActivity {
    private ActivitySignUpBinding mBinding;
    /**
     * The one User instance behind the form: the layout receives it through setUser, and
     * register() sends this same object, so whatever it holds at send time is what the server
     * gets.
     */
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);

        configureToolBar(getResources().getString(R.string.title_sign_up));

        handleBackButtonEvent(mBinding.toolbar);

        mUser = new User();
        mBinding.setActivity(this);
        mBinding.setUser(mUser);

        // The device token is read once, here, and travels inside mUser with the register request.
        mUser.deviceToken = FirebaseInstanceId.getInstance().getToken();
    }

    public void configureToolBar(String title) {
        setToolBarTitle(title);
        super.configureToolBar(mBinding.toolbar);
    }

    public void setToolBarTitle(String title) {
        mBinding.toolbar.setTitle(title);
    }

    public void onClick(View v) {
        // Only the sign-up button's id leads anywhere; clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.btn_sign_up:
                register();
                break;
        }
    }

    public void register() {
        // When a check fails, nothing is sent and no loading bar appears; the field errors set
        // during validation are the only feedback.
        if (validateAllFields()) {
            loadingBar(true);
            getApplicationClass().getApiService().register(mUser).enqueue(new Callback<JsonObjectResponse<User>>() {
                @Override
                public void onResponse(Call<JsonObjectResponse<User>> call, Response<JsonObjectResponse<User>> response) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        Intent intent = new Intent(SignUpActivity.this, OtpActivity.class);

                        // Clearing first removes any values left by an earlier account before the
                        // returned user's four fields are written, each with its own synchronous
                        // commit.
                        getPreferences().edit().clear().commit();
                        getPreferences().edit().putString("id", response.body().object.id).commit();
                        getPreferences().edit().putString("email", response.body().object.email).commit();
                        getPreferences().edit().putString("mobile", response.body().object.mobile).commit();
                        getPreferences().edit().putString("name", response.body().object.name).commit();

                        // The activity is not finished, so going back from OtpActivity returns to
                        // this form.
                        startActivity(intent);
                    } else {
                        handleError(response);
                    }
                    loadingBar(false);
                }

                @Override
                public void onFailure(Call<JsonObjectResponse<User>> call, Throwable t) {
                    loadingBar(false);

                    t.printStackTrace();

                    onError(null);
                }
            });
        }
    }


    /**
     * Runs every check even after one fails, so all fields show their messages at once. Where a
     * field has two checks, the second check's error or null replaces the first's, while isValid
     * stays false once any check has failed.
     */
    public boolean validateAllFields() {
        boolean isValid = true;

        if (!StringUtility.validateEditText(mBinding.inputName)) {
            setFieldError(mBinding.inputLayoutName, getString(R.string.error_name_blank));
            isValid = false;
        } else setFieldError(mBinding.inputLayoutName, null);

        if (!StringUtility.validateEditText(mBinding.inputMobile)) {
            setFieldError(mBinding.inputLayoutMobile, getString(R.string.error_mobile_blank));
            isValid = false;
        } else setFieldError(mBinding.inputLayoutMobile, null);

        if (!StringUtility.validateMobileNumber(mBinding.inputMobile)) {
            setFieldError(mBinding.inputLayoutMobile, getString(R.string.error_mobile_invalid));
            isValid = false;
        } else setFieldError(mBinding.inputLayoutMobile, null);

        if (!StringUtility.validateEditText(mBinding.inputUserName)) {
            setFieldError(mBinding.inputLayoutUserName, getString(R.string.error_email_blank));
            isValid = false;
        } else setFieldError(mBinding.inputLayoutUserName, null);

        if (!StringUtility.validateEmail(mBinding.inputUserName)) {
            setFieldError(mBinding.inputLayoutUserName, getString(R.string.error_email_invalid));
            isValid = false;
        } else setFieldError(mBinding.inputLayoutUserName, null);

        if (!StringUtility.validateEditText(mBinding.inputPassword)) {
            setFieldError(mBinding.inputLayoutPassword, getString(R.string.error_password_blank));
            isValid = false;
        } else setFieldError(mBinding.inputLayoutPassword, null);

        // Length is counted after trimming, so "  abc12 " counts as 5 characters and is rejected;
        // surrounding spaces never help reach the minimum of 6.
        if (mBinding.inputPassword.getText().toString().trim().length() < 6) {
            setFieldError(mBinding.inputLayoutPassword, getString(R.string.error_password_invalid));
            isValid = false;
        } else setFieldError(mBinding.inputLayoutPassword, null);

        return isValid;
    }

    public void resetErrorField() {

    }

}
