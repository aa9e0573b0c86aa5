/*
 * Each helper is forwarded to the hosting activity, cast to BaseActivity, so fragments share that
 * activity's progress dialog, alerts and preferences. Every call needs the fragment attached.
 * Detached, getActivity returns null and the call throws NullPointerException; hosted by an
 * activity that is not a BaseActivity, the cast throws ClassCastException.
 */
package com.norrinor.base;

import android.content.SharedPreferences;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.norrinor.NorriNor;
import com.norrinor.api.response.BaseResponse;

import retrofit2.Response;

/**
 * Gives fragments the helpers of the BaseActivity that hosts them.
 */
public class BaseFragment extends Fragment {

    /**
     * The host is looked up on every call rather than cached, so the calls reach whatever activity
     * hosts the fragment at that moment.
     */
    private BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public NorriNor getApplicationClass() {
        return getBaseActivity().getApplicationClass();
    }

    public SharedPreferences getPreferences() {
        return getBaseActivity().getPreferences();
    }

    /**
     * A show from one fragment and a hide from another act on the same single dialog of the
     * activity.
     */
    public void loadingBar(boolean show) {
        getBaseActivity().loadingBar(show);
    }

    public void handleError(Response<? extends BaseResponse> response) {
        getBaseActivity().handleError(response);
    }

    public void onError(String message) {
        getBaseActivity().onError(message);
    }

    public AlertDialog.Builder getAlertDialogBuilder(String title, String message, boolean cancelable) {
        return getBaseActivity().getAlertDialogBuilder(title, message, cancelable);
    }

    public void setFieldError(TextInputLayout textInputLayout, String error) {
        getBaseActivity().setFieldError(textInputLayout, error);
    }

    public void setFieldError(EditText editText, String error) {
        getBaseActivity().setFieldError(editText, error);
    }
}
