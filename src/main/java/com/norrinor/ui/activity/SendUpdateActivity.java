/*
 * Posts an update on one complaint as a multipart request. Every file in the temp image dir
 * becomes an image part, and the form fields plus the last known position go as one JSON part.
 * onCreate reads the complaint id from the launching intent and builds the location client.
 * onStart connects that client only when location permission is held, and onConnected copies the
 * last known fix into currentLatitude and currentLongitude, which getOtherParam reads at submit
 * time. Submitting runs validateFields first, so sendUpdate and getOtherParam can assume a status
 * is checked. On HTTP 200 the server's reply is shown and the screen finishes with RESULT_OK.
 */
package com.norrinor.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.norrinor.R;
import com.norrinor.api.response.JsonObjectResponse;
import com.norrinor.base.BaseActivity;
import com.norrinor.databinding.ActivityAddComplaintBinding;
import com.norrinor.model.Complaint;
import com.norrinor.model.request.SendUpdateRequest;
import com.norrinor.utililty.StringUtility;
import com.norrinor.utililty.Utility;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends an update (title, detail, status, photos and current position) on a complaint.
 */
public class SendUpdateActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private ActivityAddComplaintBinding mBinding;
    /**
     * This is the complaint the update is attached to; it is null if the launching intent had no
     * "complaint_id" extra.
     */
    private String complaint_id;
    /**
     * Stays 0.0 until a location fix arrives.
     */
    double currentLatitude, currentLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_complaint);
        configureToolBar(getString(R.string.send_update));
        handleBackButtonEvent(mBinding.toolbar);
        complaint_id = getIntent().getStringExtra("complaint_id");
        // The client is built once per instance; connecting is left to onStart and disconnecting
        // to onStop, so it follows the visible lifecycle.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    public void configureToolBar(String title) {
        mBinding.toolbar.setTitle(title);
        configureToolBar(mBinding.toolbar);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_photos:
                // Picked photos are not returned to this screen; generateMultipartImages reads
                // whatever is in the temp image dir at submit time.
                startActivity(new Intent(this, AddPhotosActivity.class));
                break;
            case R.id.btn_complaint_submit:
                // Nothing is sent while any check fails, so getOtherParam never sees an unchecked
                // status group.
                if (validateFields())
                    sendUpdate();
                break;
        }
    }

    /**
     * Checks title, detail, then status, and reports only the first failing one.
     */
    public boolean validateFields() {
        boolean validation = true;
        if (!StringUtility.validateEditText(mBinding.inputComplaint)) {
            setFieldError(mBinding.inputLayoutComplaintTitle, getString(R.string.error_title_blank));
            validation = false;
        } else if (!StringUtility.validateEditText(mBinding.inputDetail)) {
            setFieldError(mBinding.inputDetail, getString(R.string.error_detail_blank));
            validation = false;
        } else if (mBinding.selectStatus.getCheckedRadioButtonId() == View.NO_ID) {
            toast(getString(R.string.error_status_blank));
            validation = false;
        }
        return validation;
    }

    private void sendUpdate() {
        // The bar is shown before enqueueing, and both callbacks hide it again; on success that
        // happens only after the dialog is up.
        loadingBar(true);
        getApplicationClass().getApiService().addComplaintList(generateMultipartImages(), getOtherParam()).enqueue(new Callback<JsonObjectResponse<Complaint>>() {
            @Override
            public void onResponse(Call<JsonObjectResponse<Complaint>> call, Response<JsonObjectResponse<Complaint>> response) {
                // Only exactly 200 counts as success; any other code, such as 201 or 500, goes to
                // handleError.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    getAlertDialogBuilder(null, response.body().reply, false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The detail screen reloads on this result (request code 0).
                            setResult(RESULT_OK);
                            finish();
                        }
                    }).show();
                } else
                    handleError(response);
                loadingBar(false);
            }

            @Override
            public void onFailure(Call<JsonObjectResponse<Complaint>> call, Throwable t) {
                // This runs when no HTTP response was obtained, for example when the connection
                // dropped; the bar is hidden before onError is called with no message.
                loadingBar(false);
                onError(null);
            }
        });
    }

    /**
     * Builds one part per path from Utility.getAddImagePathFromFileDir, all under the repeated
     * field name "complaintImages[]" and each with its file's own name. An empty or unlisted dir
     * yields a zero-length array, so the update is then sent with no images. OkHttp reads each
     * file only when the request body is written, not here.
     */
    private MultipartBody.Part[] generateMultipartImages() {
        List<String> listOfImagesPath = Utility.getAddImagePathFromFileDir(this);
        MultipartBody.Part[] complaintImages = new MultipartBody.Part[listOfImagesPath.size()];
        for (int index = 0; index < listOfImagesPath.size(); index++) {
            File file = new File(listOfImagesPath.get(index));
            RequestBody comBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            complaintImages[index] = MultipartBody.Part.createFormData("complaintImages[]", file.getName(), comBody);
        }
        return complaintImages;
    }

    private RequestBody getOtherParam() {
        // The checked button's visible text is the status value sent, so changing the labels
        // changes what the server receives; validateFields guarantees an id other than NO_ID here.
        RadioButton status = (RadioButton) findViewById(mBinding.selectStatus.getCheckedRadioButtonId());
        // The user id comes from the "id" preference stored at sign-in, or is empty if that key is
        // absent. Title and detail are trimmed; the status text is not.
        SendUpdateRequest sendUpdateRequest = new SendUpdateRequest(getPreferences().getString("id", ""), complaint_id,
                mBinding.inputComplaint.getText().toString().trim(), mBinding.inputDetail.getText().toString().trim(),
                status.getText().toString(), currentLatitude, currentLongitude);
        // Gson serializes the request into a single text/plain part that travels alongside the
        // image parts.
        return RequestBody.create(MediaType.parse("text/plain"), new Gson().toJson(sendUpdateRequest));
    }

    @Override
    protected void onStart() {
        // Without location permission the client never connects, so onConnected never runs and the
        // coordinates keep their defaults.
        if (checkLocationPermission() && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mGoogleApiClient.connect();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // This pairs with the connect in onStart; a later onStart reconnects, and onConnected then
        // reads the fix again.
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (checkLocationPermission()) {
            // Only the last cached fix is read, once per connection, and no updates are requested,
            // so moving while the screen is open does not change what is sent.
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            // getLastLocation returns null when no fix is cached; the previous coordinates are
            // kept then.
            if (lastLocation != null) {
                currentLatitude = lastLocation.getLatitude();
                currentLongitude = lastLocation.getLongitude();
            }
        }
    }

    /**
     * Suspension and connection failure leave the coordinates as they are, and the update can
     * still be sent.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }
}
