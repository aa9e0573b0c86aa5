/*
 * Verifies a four-digit one-time code typed across four single-character fields. onCreate chains
 * the fields so that a digit typed in one moves focus to the next. The verify button then joins
 * and checks the digits and posts them with the "id" kept in preferences. On an HTTP 200, it marks
 * the user as logged in and opens the main screen as the only activity in a new task. Any other
 * status shows the error text, and a network failure hides the loader and goes to onError.
 */
package com.norrinor.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.norrinor.R;
import com.norrinor.api.response.JsonObjectResponse;
import com.norrinor.base.BaseActivity;
import com.norrinor.databinding.ActivityOtpBinding;
import com.norrinor.model.User;
import com.norrinor.model.request.VerifyOtpRequest;
import com.norrinor.utililty.Constants;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * OTP screen: the four single-digit pins form the code sent to verifyOtp with the stored "id".
 */
public class OtpActivity extends BaseActivity {
    private ActivityOtpBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp);
        mBinding.toolbar.setTitle(R.string.title_otp);
        configureToolBar(mBinding.toolbar);
        handleBackButtonEvent(mBinding.toolbar);
        focusNextOnDigit(mBinding.pin1, mBinding.pin2);
        focusNextOnDigit(mBinding.pin2, mBinding.pin3);
        // pin4 gets no watcher because it is the last field.
        focusNextOnDigit(mBinding.pin3, mBinding.pin4);
    }

    private void focusNextOnDigit(EditText pin, final EditText next) {
        pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a length of exactly one moves focus, so deleting a digit leaves focus where
                // it is.
                if (s.length() == 1) {
                    next.requestFocus();
                }
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_otp_verify:
                verifyOtp();
                break;
        }
    }

    private void verifyOtp() {
        String otp = mBinding.pin1.getText().toString().trim() + mBinding.pin2.getText().toString().trim()
                + mBinding.pin3.getText().toString().trim() + mBinding.pin4.getText().toString().trim();
        // Checks the joined string rather than each field: an empty pin2 gives three characters,
        // which fails and shows the error.
        if (!otp.matches("\\d{4}")) {
            mBinding.txtErrOtp.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.txtErrOtp.setVisibility(View.GONE);
        // The loader stays up until onResponse or onFailure hides it.
        loadingBar(true);
        getApplicationClass().getApiService().verifyOtp(new VerifyOtpRequest(getPreferences().getString("id", ""), otp)).enqueue(new Callback<JsonObjectResponse<User>>() {
            @Override
            public void onResponse(Call<JsonObjectResponse<User>> call, Response<JsonObjectResponse<User>> response) {
                // Only 200 counts as success; the response body is not examined.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // commit writes the flag synchronously, before the main screen starts.
                    getPreferences().edit().putBoolean(Constants.KEY_IS_LOGGED_IN, true).commit();
                    startActivity(new Intent(OtpActivity.this, MainActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } else {
                    mBinding.txtErrOtp.setVisibility(View.VISIBLE);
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
