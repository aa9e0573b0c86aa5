/*
 * Shows one complaint's details, images and status history, and routes the user to send an update
 * or to assign the complaint, depending on the role the server returns. onCreate loads the detail
 * when an id extra is present, wires the action and directions buttons, and builds a location
 * client. onStart connects that client only when location permission is held, and onConnected then
 * stores the device's last known position. The directions button combines that position with the
 * complaint's coordinates into a maps link. Results from the two child screens either reload the
 * detail or close this screen with RESULT_OK.
 */
package com.norrinor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.norrinor.R;
import com.norrinor.api.response.JsonArrayResponse;
import com.norrinor.base.BaseActivity;
import com.norrinor.databinding.ActivityComplainDetailBinding;
import com.norrinor.model.Complaint;
import com.norrinor.model.request.ComplaintRequest;
import com.norrinor.ui.adapter.ComplainDetailAdapter;
import com.norrinor.ui.adapter.ViewPagerFragmentArrayAdapter;
import com.norrinor.utililty.Constants;
import com.norrinor.utililty.Utility;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainDetailActivity extends BaseActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private ActivityComplainDetailBinding mBinding;
    /**
     * Replaced by the server's list on each successful load; only its first element is displayed.
     */
    private List<Complaint> complaintDetailList = new ArrayList<>(0);
    String complaint_id;
    /**
     * Set only from the loaded complaint, so it stays null until showComplaintDetail succeeds, and
     * until then the update button opens the assign screen.
     */
    String role_id;
    /**
     * All four start at 0.0; the current pair changes only in onConnected and the complaint pair
     * only in showComplaintDetail.
     */
    double currentLatitude, currentLongitude, latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_complain_detail);
        mBinding.setActivity(this);
        configureToolBar(getString(R.string.detail));
        // Without an id no request is made and the screen keeps its unfilled layout.
        complaint_id = getIntent().getStringExtra("id");
        if (complaint_id != null) {
            showComplaintDetail();
        }
       mBinding.btnUpdate.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Role "7" sends updates; other roles assign the complaint
               if (role_id != null && role_id.equals(Constants.END_ENG_ROLE_ID))
                navigateToSendUpdateScreen();
                else
                navigateToAssignComplaintScreen();
           }
        });
        handleBackButtonEvent(mBinding.toolbar);

        mBinding.navigationDirectopn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is built at click time from whatever coordinates are held then; before
                // any location arrives, for example, the start point is 0.0,0.0.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?saddr=" + currentLatitude + "," + currentLongitude + "&daddr=" + latitude + "," + longitude));
                startActivity(intent);
            }
        });
        initGoogleApiClient();
    }

    private void initGoogleApiClient() {
        // Built once per activity instance; onStart and onStop drive its connection.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    private void navigateToSendUpdateScreen() {
        // Clears the temporary image directory before the child screen opens; the request code
        // lets onActivityResult tell the two results apart.
        Utility.deleteTempImageDir(this);
        Intent intent = new Intent(this, SendUpdateActivity.class);
        intent.putExtra("complaint_id", complaint_id);
        startActivityForResult(intent, Constants.RequestCode.SEND_UPDATE);
    }
    private void navigateToAssignComplaintScreen() {
        Utility.deleteTempImageDir(this);
        Intent intent = new Intent(this, AssignedComplaintActivity.class);
        intent.putExtra("complaint_id", complaint_id);
        intent.putExtra("role_id", role_id);
        startActivityForResult(intent, Constants.RequestCode.ASSIGNED_COMPLAINT);
    }

    public void configureToolBar(String title) {
        setToolBarTitle(title);
        configureToolBar(mBinding.toolbar);
        // With the collapsing toolbar's own title turned off, the title shown is the one set on
        // the inner toolbar.
        mBinding.collapsingToolbar.setTitleEnabled(false);
        mBinding.collapsingToolbar.setTitle(title);
    }

    public void setToolBarTitle(String title) {
        mBinding.toolbar.setTitle(title);
    }

    /**
     * Uses the active drawable for the selected tab and the inactive one otherwise.
     */
    public void updateTab(TabLayout.Tab tab, boolean isSelected) {
        tab.setIcon(isSelected ? R.drawable.round_active : R.drawable.round_deactive);
    }

    public void showComplaintDetail() {
        loadingBar(true);
        getApplicationClass().getApiService().complaintDetail(new ComplaintRequest(getPreferences().getString("id", ""), complaint_id)).enqueue(new Callback<JsonArrayResponse<Complaint>>() {
            @Override
            public void onResponse(Call<JsonArrayResponse<Complaint>> call, Response<JsonArrayResponse<Complaint>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    complaintDetailList = response.body().list;
                    // The layout manager is set on any 200 response, even when the list is empty
                    // and nothing else is filled in.
                    mBinding.recyclerViewComplainDetail.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                    if (complaintDetailList != null && complaintDetailList.size() > 0) {
                        mBinding.imagePager.setAdapter(new ViewPagerFragmentArrayAdapter(ComplainDetailActivity.this, getSupportFragmentManager(), complaintDetailList.get(0).complaintImages));
                        mBinding.txtTitle.setText(complaintDetailList.get(0).title);
                        mBinding.txtDetail.setText(complaintDetailList.get(0).detail);
                        mBinding.txtAddress.setText(complaintDetailList.get(0).address);
                        mBinding.txtStatus.setText(complaintDetailList.get(0).status);
                        mBinding.txtComplaintNumber.setText(String.format(getString(R.string.complaint_detail_title), complaintDetailList.get(0).complaint_number));
                        try {
                            // Latitude is assigned before longitude is parsed, so if longitude
                            // fails, latitude keeps its new value while longitude keeps its old
                            // one.
                            latitude = Double.parseDouble(complaintDetailList.get(0).latitude);
                            longitude = Double.parseDouble(complaintDetailList.get(0).longitude);
                        } catch (NullPointerException | NumberFormatException e) {
                            // A null or non-numeric coordinate: the directions link keeps the
                            // coordinates it had, and the rest of this block still runs.
                        }
                        // The same role test sets both this label and the action the update
                        // button's click handler takes, so after a load the label matches the
                        // screen the button opens.
                        role_id = complaintDetailList.get(0).role_id;
                        if (role_id != null && role_id.equals(Constants.END_ENG_ROLE_ID))
                            mBinding.btnUpdate.setText(R.string.send_update);
                            else
                            mBinding.btnUpdate.setText(R.string.assign_complaint);
                        mBinding.txtStatusTitle.setVisibility(View.VISIBLE);
                        mBinding.recyclerViewComplainDetail.setAdapter(new ComplainDetailAdapter(complaintDetailList.get(0).complaintResponse));
                        // The indicator is bound to the pager only after the pager has been given
                        // its adapter.
                        mBinding.pageIndicator.setViewPager(mBinding.imagePager);
                    }
                } else {
                    handleError(response);
                }
                loadingBar(false);
            }

            @Override
            public void onFailure(Call<JsonArrayResponse<Complaint>> call, Throwable t) {
                loadingBar(false);
                t.printStackTrace();
                onError(null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 0: update sent, reload the detail; 1: complaint assigned, close this screen
        if (resultCode == RESULT_OK && requestCode == Constants.RequestCode.SEND_UPDATE) {
            // complaint_id was read in onCreate, and it is null only when this screen was opened
            // without an id.
            if (complaint_id != null)
                showComplaintDetail();
        } else if (resultCode == RESULT_OK && requestCode == Constants.RequestCode.ASSIGNED_COMPLAINT) {
            // Passes the success on to the screen that started this one before closing.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onStart() {
        // The client connects only when both checks pass; without permission no location is read,
        // and the directions link keeps any position stored earlier, or 0.0,0.0.
        if (checkLocationPermission() && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mGoogleApiClient.connect();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Disconnects on every stop, so each later onStart that holds permission reconnects and
        // onConnected reads the last location again.
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (checkLocationPermission()) {
            // getLastLocation can return null when no location is cached, and the stored position
            // then stays as it was.
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (lastLocation != null) {
                currentLatitude = lastLocation.getLatitude();
                currentLongitude = lastLocation.getLongitude();
            }
        }
    }

    /**
     * Suspension and failure are ignored; the current coordinates keep their last values.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }
}
