/*
 * Shows and edits the user's profile. onCreateView fills name, email and mobile from the shared
 * preferences. The save button validates the name and then sends only the stored user id and the
 * trimmed name to the API. On HTTP 200 the name returned by the server is written back to
 * preferences and the server's reply is shown in a dialog. Other codes and network failures go to
 * the shared error handlers. Email and mobile are displayed but never sent.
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
import com.norrinor.databinding.FragmentProfileBinding;
import com.norrinor.model.User;
import com.norrinor.model.request.ProfileRequest;
import com.norrinor.utililty.StringUtility;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment {

    private FragmentProfileBinding mBinding;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        mBinding.setFragment(this);

          // Runs on every view creation, so the fields show the last saved values and any unsaved
          // edits are lost.
          updateData();

        mBinding.btnSaveProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();
            }
        });

        return mBinding.getRoot();
    }

    private void updateData() {
        // A missing key shows as empty text.
        mBinding.inputName.setText(getPreferences().getString("name", ""));
        mBinding.inputEmail.setText(getPreferences().getString("email", ""));
        mBinding.inputMobile.setText(getPreferences().getString("mobile", ""));
    }

    private void updateProfile() {

        if (validateFields()) {
            loadingBar(true);

            // The id falls back to "0" when none is stored, as on the change-password screen.
            ProfileRequest profileRequest=  new ProfileRequest(getPreferences().getString("id","0"), mBinding.inputName.getText().toString().trim());
            getApplicationClass().getApiService().userProfile(profileRequest).enqueue(new Callback<JsonObjectResponse<User>>() {
                @Override
                public void onResponse(Call<JsonObjectResponse<User>> call, Response<JsonObjectResponse<User>> response) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        Log.d("User Detail:", "" + response.body().object);
                        // Stores the name returned by the server, not the typed text, so
                        // updateData shows the server's value next time. commit writes
                        // synchronously.
                        getPreferences().edit().putString("name", response.body().object.name).commit();
                        // OK only dismisses the dialog; the fields keep their current text.
                        getAlertDialogBuilder(null,response.body().reply,false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).show();
                    } else {
                        // Covers every non-200 code, so the stored name changes only on a 200
                        // response.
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

    private boolean validateFields() {
        boolean validation = true;

        if (!StringUtility.validateEditText(mBinding.inputName)) {
            // The error is set on the inputLayoutName wrapper, while the check reads the inputName
            // text field.
            setFieldError(mBinding.inputLayoutName, getString(R.string.error_name_blank));
            validation = false;
        } else {
            setFieldError(mBinding.inputLayoutName, null);
        }
        return validation;
    }

}
