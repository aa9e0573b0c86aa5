/*
 * The report id from the intent drives a single detail request, and its first returned entry fills
 * the pager, the text views and the target coordinates. A Google API client with the location
 * services API is built in onCreate, connected in onStart only when location permission is
 * granted, and disconnected in onStop. onConnected stores the device's last known position. The
 * directions button joins both coordinate pairs into a maps URL when it is tapped, so each pair
 * holds 0.0 until its source has filled it.
 */
package com.norrinor.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.norrinor.R;
import com.norrinor.api.response.JsonArrayResponse;
import com.norrinor.base.BaseActivity;
import com.norrinor.databinding.ActivityStatusReportDetailBinding;
import com.norrinor.model.StatusReportResponse;
import com.norrinor.model.request.ProgressList;
import com.norrinor.ui.adapter.ViewPagerProgressFragmentArrayAdapter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the first progress entry for the report id passed as the "id" extra, and offers map
 * directions from the device's last known location to that entry's coordinates.
 */
public class StatusReportDetail extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private ActivityStatusReportDetailBinding mBinding;

    /**
     * Device position written by onConnected; both values stay 0.0 until a last known location
     * arrives.
     */
    double currentLatitude;
    double currentLongitude;
    /**
     * Target coordinates parsed from entry 0 of the response; while they are unset, a tap builds a
     * link with daddr=0.0,0.0.
     */
    double latitude;
    double longitude;
    String progress_id;
    /**
     * Starts as an empty list and is replaced by the response list, which may be null; the
     * callback checks for that before using it.
     */
    private List<StatusReportResponse> progressDetailResponse = new ArrayList<>(0);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_status_report_detail);
        mBinding.setActivity(this);

        configureToolBar(getString(R.string.progress_detail));
        handleBackButtonEvent(mBinding.toolbar);

        progress_id = getIntent().getStringExtra("id");
        // Without a report id no request is made and the screen stays empty.
        if (progress_id != null) {
            showProgressDetail();
        }

        mBinding.navigationDirectopn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The four coordinate fields are read at tap time, not when the listener is set,
                // so the link uses whatever the location callback and the detail request have
                // stored by then.
                Intent intent =
                        new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + currentLatitude + "," + currentLongitude + "&daddr=" + latitude + "," + longitude));
                startActivity(intent);
            }
        });

        // The client is only built here; the connection is made in onStart, after the permission
        // checks.
        initGoogleApiClient();
    }

    public void configureToolBar(String title) {
        setToolBarTitle(title);
        super.configureToolBar(mBinding.toolbar);
        mBinding.collapsingToolbar.setTitleEnabled(false);
        mBinding.collapsingToolbar.setTitle(title);
    }

    public void setToolBarTitle(String title) {
        mBinding.toolbar.setTitle(title);
    }

    private void initGoogleApiClient() {
        // Builds the client only once; a later call keeps the existing instance.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    public void showProgressDetail() {
        loadingBar(true);
        // The request is keyed on both the user id saved at sign-up and the report id; the user
        // id falls back to "" if none was saved.
        getApplicationClass().getApiService().progressDetail(new ProgressList(getPreferences().getString("id", ""), progress_id)).enqueue(new Callback<JsonArrayResponse<StatusReportResponse>>() {
            @Override
            public void onResponse(Call<JsonArrayResponse<StatusReportResponse>> call, Response<JsonArrayResponse<StatusReportResponse>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    progressDetailResponse = response.body().list;
                    // A null or empty list leaves the screen as it was, and only entry 0 is shown
                    // even when more entries are returned.
                    if (progressDetailResponse != null && progressDetailResponse.size() > 0) {
                        mBinding.imagePager.setAdapter(new ViewPagerProgressFragmentArrayAdapter(StatusReportDetail.this, getSupportFragmentManager(), progressDetailResponse.get(0).progress_images));
                        mBinding.txtTitle.setText(progressDetailResponse.get(0).zone_name + "/" + progressDetailResponse.get(0).activity_name);
                        mBinding.txtDetail.setText(progressDetailResponse.get(0).subactivity_name);
                        mBinding.txtAddress.setText(progressDetailResponse.get(0).address);
                        // The raw strings are shown as they are, so missing values appear as
                        // "null,null".
                        mBinding.txtStatus.setText(progressDetailResponse.get(0).latitude + "," + progressDetailResponse.get(0).longitude);

                        try {
                            // Latitude is assigned before longitude is parsed, so if only
                            // longitude fails, the fields mix the new latitude with the previous
                            // longitude.
                            latitude = Double.parseDouble(progressDetailResponse.get(0).latitude);
                            longitude = Double.parseDouble(progressDetailResponse.get(0).longitude);
                        } catch (NullPointerException | NumberFormatException e) {
                            // A null or non-numeric coordinate: the directions link keeps the
                            // coordinates it had, and the rest of this block still runs.
                        }
                        mBinding.pageIndicator.setViewPager(mBinding.imagePager);
                    }
                } else {
                    handleError(response);
                }
                loadingBar(false);
            }

            @Override
            public void onFailure(Call<JsonArrayResponse<StatusReportResponse>> call, Throwable t) {
                loadingBar(false);

                t.printStackTrace();

                onError(null);
            }
        });
    }


    @Override
    protected void onStart() {
        // Connects only when the base permission check passes and fine location is granted;
        // otherwise onConnected never runs and the device position stays at 0.0.
        if (checkLocationPermission()) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mGoogleApiClient.connect();
            }
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // The client exists here, because onCreate builds it before onStart or onStop can run.
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Permission is checked again before reading the location; a null last location leaves the
        // earlier values in place.
        if (checkLocationPermission()) {
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

            if (lastLocation != null) {
                currentLatitude = lastLocation.getLatitude();
                currentLongitude = lastLocation.getLongitude();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
