/*
 * Shared helpers for every screen: it wires the toolbar and its back arrow, reaches the app's
 * Retrofit service and default preferences, shows one reusable progress dialog, and turns a failed
 * Retrofit response into an alert with the server's reply or a generic message. Location access
 * runs in two steps. checkLocationPermission asks for fine location under a private request code,
 * and onRequestPermissionsResult connects mGoogleApiClient when that request is granted. A screen
 * must therefore set mGoogleApiClient before the answer arrives, or no connect happens.
 */
package com.norrinor.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norrinor.NorriNor;
import com.norrinor.R;
import com.norrinor.api.response.BaseResponse;

import retrofit2.Response;

/**
 * Helpers that every screen shares: toolbar, preferences, the API, the loading bar, error dialogs
 * and the location permission.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Ties the permission answer back to checkLocationPermission; answers carrying any other
     * request code are passed to super and not acted on here.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 100;

    /**
     * Set by the screens that read the location; connected once the permission is granted.
     */
    protected GoogleApiClient mGoogleApiClient;

    /**
     * Built on the first show and reused after that; it stays null until then, so hiding before
     * any show does nothing.
     */
    private ProgressDialog mProgressDialog;

    public void configureToolBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * The up arrow appears only if an action bar is already set, so call configureToolBar first;
     * the navigation icon then acts as the back key.
     */
    public void handleBackButtonEvent(Toolbar toolbar) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public NorriNor getApplicationClass() {
        // The cast throws ClassCastException if the app runs under any Application class other
        // than NorriNor.
        return (NorriNor) getApplication();
    }

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * true builds the dialog once, non-cancelable so back cannot close it, then shows it; false
     * dismisses it only if it is showing.
     */
    public void loadingBar(boolean show) {
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setMessage(getString(R.string.please_wait));
                mProgressDialog.setCancelable(false);
            }
            mProgressDialog.show();
        } else if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Shows the server's reply: Retrofit gives no body for a non-2xx answer, so the reply is read
     * from its error body then.
     */
    public void handleError(Response<? extends BaseResponse> response) {
        // Retrofit fills body() only for 2xx answers; for other answers it is null and the reply
        // has to come from errorBody().
        BaseResponse body = response.body();
        if (body == null && response.errorBody() != null) {
            try {
                // The error body's stream is read by this parse, so it cannot be read again
                // afterwards.
                body = new Gson().fromJson(response.errorBody().charStream(), BaseResponse.class);
            } catch (JsonParseException e) {
                // Not the server's JSON: the generic message shows.
            }
        }
        // A missing body or a null reply both lead onError to use R.string.error_generic.
        onError(body != null ? body.reply : null);
    }

    public void onError(String message) {
        // The dialog is cancelable, so back or a tap outside closes it as well as OK.
        getAlertDialogBuilder(null, message != null ? message : getString(R.string.error_generic), true)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    public AlertDialog.Builder getAlertDialogBuilder(String title, String message, boolean cancelable) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(cancelable);
    }

    public void setFieldError(TextInputLayout textInputLayout, String error) {
        textInputLayout.setError(error);
    }

    public void setFieldError(EditText editText, String error) {
        editText.setError(error);
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Asks for the location permission when it is not granted yet, and tells whether it is.
     */
    public boolean checkLocationPermission() {
        // If the permission is already granted this returns true without showing a prompt.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous: false means the caller must wait for
        // onRequestPermissionsResult, which connects mGoogleApiClient if the permission is
        // granted.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request gives an empty grantResults array, so the length is checked
        // first; only index 0 matters because exactly one permission is asked for.
        if (requestCode == REQUEST_LOCATION_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }
}
