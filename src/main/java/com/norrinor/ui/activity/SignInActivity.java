/*
 * Signs a user in and records the session in shared preferences. onCreate first checks the
 * logged-in flag and, if it is set, forwards to MainActivity without building the form. Otherwise
 * it binds an empty User to the layout, and login reads the typed values from that User. Pressing
 * login validates both fields and posts the trimmed email and the password. On HTTP 200 it
 * replaces all stored preferences with the returned user, whose "id" later screens send as the
 * user id, and then opens MainActivity.
 */
package com.norrinor.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norrinor.R;
import com.norrinor.api.response.JsonObjectResponse;
import com.norrinor.base.BaseActivity;
import com.norrinor.databinding.ActivitySignInBinding;
import com.norrinor.model.User;
import com.norrinor.model.request.LoginRequest;
import com.norrinor.utililty.Constants;
import com.norrinor.utililty.StringUtility;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: goes straight to MainActivity when already signed in, else shows the sign-in form.
 */
public class SignInActivity extends BaseActivity {
    private ActivitySignInBinding mBinding;
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getPreferences().getBoolean(Constants.KEY_IS_LOGGED_IN, false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Returning here keeps setContentView from running, so mBinding and mUser stay null on
            // this path.
            return;
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in);
        mUser = new User();
        // login reads mUser rather than the EditTexts, so the layout's binding must keep the
        // fields of mUser in step with the inputs.
        mBinding.setUser(mUser);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_sign_up:
                startActivity(new Intent(this, SignUpActivity.class));
                break;
            case R.id.forgot_password:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
        }
    }

    private void login() {
        if (!validateAllFields()) {
            return;
        }
        loadingBar(true);
        // Only the email is trimmed; the password is sent as typed, spaces included.
        getApplicationClass().getApiService().login(new LoginRequest(mUser.email.trim(), mUser.password)).enqueue(new Callback<JsonObjectResponse<User>>() {
            @Override
            public void onResponse(Call<JsonObjectResponse<User>> call, Response<JsonObjectResponse<User>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    User user = response.body().object;
                    // clear() first drops every key left from an earlier session, and commit()
                    // writes synchronously, so MainActivity reads the new values at once.
                    getPreferences().edit().clear()
                            .putString("id", user.id)
                            .putString("email", user.email)
                            .putString("mobile", user.mobile)
                            .putString("name", user.name)
                            .putBoolean(Constants.KEY_IS_LOGGED_IN, true).commit();
                    startActivity(new Intent(SignInActivity.this, MainActivity.class));
                    finish();
                } else {
                    handleError(response);
                }
                // This runs on both branches, and on success it runs after finish().
                loadingBar(false);
            }

            @Override
            public void onFailure(Call<JsonObjectResponse<User>> call, Throwable t) {
                loadingBar(false);

                t.printStackTrace();

                // No HTTP response was received; the stack trace is printed and onError gets no
                // message.
                onError(null);
            }
        });
    }

    /**
     * Every field is checked on each press, and each error is set or cleared so that stale
     * messages vanish. A blank email gets the blank message, while a non-blank email that fails
     * the pattern gets the invalid message. The method returns false if any field failed.
     */
    private boolean validateAllFields() {
        boolean isValid = true;

        if (!StringUtility.validateEditText(mBinding.inputUserName)) {
            setFieldError(mBinding.inputLayoutUserName, getString(R.string.error_email_blank));
            isValid = false;
        } else if (!StringUtility.validateEmail(mBinding.inputUserName)) {
            setFieldError(mBinding.inputLayoutUserName, getString(R.string.error_email_invalid));
            isValid = false;
        } else setFieldError(mBinding.inputLayoutUserName, null);

        if (!StringUtility.validateEditText(mBinding.inputPassword)) {
            setFieldError(mBinding.inputLayoutPassword, getString(R.string.error_password_blank));
            isValid = false;
        } else setFieldError(mBinding.inputLayoutPassword, null);

        return isValid;
    }
}
