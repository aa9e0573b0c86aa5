/*
 * Sends a forgot-password request for the email address typed in. The submit button runs
 * validateFields, which marks or clears the error on the email field, and forgot_password posts
 * the trimmed address only when validation passes.
 */
package com.norrinor.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.norrinor.R;
import com.norrinor.api.response.JsonObjectResponse;
import com.norrinor.base.BaseActivity;
import com.norrinor.databinding.ActivityForgotPasswordBinding;
import com.norrinor.model.User;
import com.norrinor.model.request.ForgotPasswordRequest;
import com.norrinor.utililty.StringUtility;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends BaseActivity {

    private ActivityForgotPasswordBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        configureToolBar(getResources().getString(R.string.title_forgot_pass));
        handleBackButtonEvent(mBinding.toolbar);
    }

    public void configureToolBar(String title) {
        setToolBarTitle(title);
        configureToolBar(mBinding.toolbar);
    }

    public void setToolBarTitle(String title) {
        mBinding.toolbar.setTitle(title);
    }

    /**
     * Clearing the error when the address is valid removes a message left by an earlier invalid
     * attempt.
     */
    private boolean validateFields() {
        boolean validation = true;
        if (!StringUtility.validateEmail(mBinding.inputUserName)) {
            setFieldError(mBinding.inputLayoutUserName, getString(R.string.error_email_invalid));
            validation = false;
        } else {
            setFieldError(mBinding.inputLayoutUserName, null);
        }
        return validation;
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_forgot_pwd_submit:
                forgot_password();
                break;
        }
    }

    public void forgot_password() {
        if (validateFields() == false) {
            return;
        }
        loadingBar(true);
        // The address is trimmed, so surrounding spaces are not sent.
        getApplicationClass().getApiService().forgot_password(new ForgotPasswordRequest(mBinding.inputUserName.getText().toString().trim())).enqueue(new Callback<JsonObjectResponse<User>>() {
            @Override
            public void onResponse(Call<JsonObjectResponse<User>> call, Response<JsonObjectResponse<User>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // A successful response is only written to the debug log; this method shows no
                    // message on screen.
                    Log.d("User Detail:", String.valueOf(response.body().object));
                } else {
                    handleError(response);
                }
                loadingBar(false);
                // The email field is cleared after any HTTP response, success or error, but not
                // after a failed call, where the typed address stays.
                mBinding.inputUserName.getText().clear();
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
