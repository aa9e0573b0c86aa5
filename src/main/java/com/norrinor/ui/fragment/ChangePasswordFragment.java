/*
 * Lets the signed-in user change their password. The save button calls changePassword, which runs
 * validateFields first and sends a request only if all three inputs pass. The request carries the
 * stored user id and the trimmed old and new passwords and runs asynchronously through Retrofit.
 * The loading bar is shown before the call and hidden in both the response and failure callbacks.
 * On HTTP 200 the server's reply text is shown in a dialog whose OK button clears the form; other
 * codes and network failures go to the shared BaseFragment error handlers.
 */
package com.norrinor.ui.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrinor.R;
import com.norrinor.api.response.JsonObjectResponse;
import com.norrinor.base.BaseFragment;
import com.norrinor.databinding.FragmentChangePasswordBinding;
import com.norrinor.model.User;
import com.norrinor.model.request.ChangePasswordRequest;
import com.norrinor.utililty.StringUtility;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends BaseFragment {

    /**
     * Set in onCreateView and read by every other method, so changePassword and validateFields
     * assume the view has already been created.
     */
    private FragmentChangePasswordBinding mBinding;

    public ChangePasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
        // Gives the layout's binding variable this fragment, so layout expressions can refer to
        // it.
        mBinding.setFragment(this);

        mBinding.btnSaveChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });

        return mBinding.getRoot();
    }

    private void changePassword() {

        // Validation runs before the loading bar is shown, so an invalid form shows field errors
        // without a spinner and sends nothing.
        if (validateFields()) {
            loadingBar(true);

            // The user id falls back to "0" when none is stored. Both passwords are trimmed,
            // matching the trimmed comparison in validateFields. The confirm field is never sent;
            // it is only checked locally.
            ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(getPreferences().getString("id","0"),
                    mBinding.inputOldPass.getText().toString().trim(), mBinding.inputNewPass.getText().toString().trim());

            getApplicationClass().getApiService().userChangePassword(changePasswordRequest).enqueue(new Callback<JsonObjectResponse<User>>() {
                @Override
                public void onResponse(Call<JsonObjectResponse<User>> call, Response<JsonObjectResponse<User>> response) {
                    // Only HTTP 200 counts as success. Any other code, including other 2xx codes,
                    // goes to handleError, which reads the reply from the error body for non-2xx
                    // responses.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // The body is read only on this 200 branch.
                        Log.d("User Detail:", "" + response.body().object);
                        // The dialog has no title and shows the reply message returned by the
                        // server.
                        getAlertDialogBuilder(null,response.body().reply,false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The fields are cleared only when the user presses OK, so the
                                // entries stay behind the dialog until then.
                                mBinding.inputOldPass.getText().clear();
                                mBinding.inputNewPass.getText().clear();
                                mBinding.inputConfirmPassword.getText().clear();
                            }
                        }).show();
                    } else {
                        handleError(response);
                    }
                    // Runs after either branch, so every HTTP response, successful or not, hides
                    // the loading bar.
                    loadingBar(false);
                }

                @Override
                public void onFailure(Call<JsonObjectResponse<User>> call, Throwable t) {
                    // onResponse never runs for network or conversion failures, so the loading bar
                    // must also be hidden here.
                    loadingBar(false);
                    t.printStackTrace();
                    onError(null);
                }
            });
        }
    }

    /**
     * Every field is checked instead of stopping at the first failure, so all errors appear at
     * once. Example: old blank, new "abc", confirm "abd" gives the old field a blank error and the
     * confirm field a mismatch error, and the method returns false.
     */
    private boolean validateFields() {
        boolean validation = true;

        if (!StringUtility.validateEditText(mBinding.inputOldPass)) {
            setFieldError(mBinding.inputOldPass, getString(R.string.error_password_blank));
            validation = false;
        } else {
            // Passing null removes an error left on this field by an earlier failed attempt.
            setFieldError(mBinding.inputOldPass, null);
        }
        if (!StringUtility.validateEditText(mBinding.inputNewPass)) {
            setFieldError(mBinding.inputNewPass, getString(R.string.error_password_blank));
            validation = false;
        } else {
            setFieldError(mBinding.inputNewPass, null);
        }
        if (!StringUtility.validateEditText(mBinding.inputConfirmPassword)) {
            setFieldError(mBinding.inputConfirmPassword, getString(R.string.error_password_blank));
            validation = false;
        } else {
            setFieldError(mBinding.inputConfirmPassword, null);
        }
        // This check runs after the blank check on the confirm field and overwrites its error on a
        // mismatch; a match clears it only when the confirm field is not blank.
        if (!mBinding.inputNewPass.getText().toString().trim().equals(mBinding.inputConfirmPassword.getText().toString().trim())) {
            setFieldError(mBinding.inputConfirmPassword, getString(R.string.error_password_not_matching));
            validation = false;
        } else if (StringUtility.validateEditText(mBinding.inputConfirmPassword)) {
            setFieldError(mBinding.inputConfirmPassword, null);
        }
        // True only if none of the four checks set validation to false.
        return validation;
    }
}
