/*
 * Collects a star rating and a comment and sends them as feedback for the signed-in user. The done
 * button runs validateFields, and sendFeedback posts the request only when it passes. A successful
 * reply is shown in a dialog whose OK button closes the screen.
 */
package com.norrinor.ui.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norrinor.R;
import com.norrinor.api.response.JsonObjectResponse;
import com.norrinor.base.BaseActivity;
import com.norrinor.databinding.ActivityFeedbackBinding;
import com.norrinor.model.User;
import com.norrinor.model.request.FeedbackRequest;
import com.norrinor.utililty.StringUtility;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends BaseActivity {

    private ActivityFeedbackBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        configureToolBar(getResources().getString(R.string.title_feedback));
        handleBackButtonEvent(mBinding.toolbar);
    }

    public void configureToolBar(String title) {
        mBinding.toolbar.setTitle(title);
        configureToolBar(mBinding.toolbar);
    }

    /**
     * Any view id other than the done button is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done_feedback:
                sendFeedback();
                break;
        }
    }

    /**
     * Checks stop at the first failure: a zero rating is reported by toast and the comment is not
     * checked. With a rating of 3 and a blank comment, for example, the error goes on the comment
     * field instead.
     */
    public boolean validateFields() {
        boolean validation = true;
        if (mBinding.ratingBar.getRating() == 0) {
            toast(getString(R.string.error_no_rating));
            validation = false;
        } else if (!StringUtility.validateString(mBinding.editComment.getText().toString().trim())) {
            setFieldError(mBinding.editComment, getString(R.string.error_add_comment_blank));
            validation = false;
        }
        return validation;
    }

    private void sendFeedback() {
        if (validateFields()) {
            loadingBar(true);
            // Sends the stored user id (empty string if none is saved), the float rating and the
            // trimmed comment, the same text that validation accepted.
            getApplicationClass().getApiService().feedback(new FeedbackRequest(getPreferences().getString("id", ""), mBinding.ratingBar.getRating(), mBinding.editComment.getText().toString().trim())).enqueue(new Callback<JsonObjectResponse<User>>() {
                @Override
                public void onResponse(Call<JsonObjectResponse<User>> call, Response<JsonObjectResponse<User>> response) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        getAlertDialogBuilder(null, response.body().reply, false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        }).show();
                    } else {
                        handleError(response);
                    }
                    // Hidden after either branch; on success the dialog is already showing and
                    // stays until OK is pressed.
                    loadingBar(false);
                }

                @Override
                public void onFailure(Call<JsonObjectResponse<User>> call, Throwable t) {
                    // A failed call only reports a generic error; the rating and comment stay as
                    // entered.
                    loadingBar(false);

                    t.printStackTrace();
                    onError(null);
                }
            });
        }
    }
}
