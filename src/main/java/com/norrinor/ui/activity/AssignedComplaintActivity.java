/*
 * Lets a user pick another user and a priority for a complaint, then submit the assignment.
 * onCreate reads the complaint and role ids from the launching intent. getUserList then fetches
 * the users for that role and fills the spinner, building the parallel names and ids lists that
 * assignComplaint later indexes by the spinner position. A successful assignment ends the screen
 * with RESULT_OK, which ComplainDetailActivity's onActivityResult takes as its cue to close as
 * well.
 */
package com.norrinor.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.norrinor.R;
import com.norrinor.base.BaseActivity;
import com.norrinor.databinding.ActivityAssignedComplaintBinding;
import com.norrinor.model.AssignedUserListResponse;
import com.norrinor.model.request.AssignedComplaintRequest;
import com.norrinor.model.request.AssignedUserListRequest;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignedComplaintActivity extends BaseActivity {

    private ActivityAssignedComplaintBinding mBinding;
    private String complaint_id;
    String role_id;
    /**
     * Filled only by a successful getUserList response and null until then; listValues at position
     * i is the name for the id at listIds position i.
     */
    List<String> listValues;
    List<String> listIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_assigned_complaint);
        configureToolBar(getResources().getString(R.string.title_assigned_complaint));
        handleBackButtonEvent(mBinding.toolbar);
        // Both extras are put by ComplainDetailActivity.navigateToAssignComplaintScreen, and
        // role_id is the only value sent in the user list request.
        complaint_id = getIntent().getExtras().getString("complaint_id");
        role_id = getIntent().getExtras().getString("role_id");
        getUserList();

    }

    public void configureToolBar(String title) {
        setToolBarTitle(title);
        configureToolBar(mBinding.toolbar);
    }

    public void setToolBarTitle(String title) {
        mBinding.toolbar.setTitle(title);
    }

    public void getUserList() {
        loadingBar(true);
        getApplicationClass().getApiService().getUserList(new AssignedUserListRequest( role_id)).enqueue(new Callback<AssignedUserListResponse>() {
            @Override
            public void onResponse(Call<AssignedUserListResponse> call, Response<AssignedUserListResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Spinner shows the user names; the ids are kept at the same positions
                    listValues = new ArrayList<>(response.body().data.values());
                    // keySet and values are views of the same map and are iterated in the same
                    // entry order, so copying both keeps each name at its id's position.
                    listIds = new ArrayList<>(response.body().data.keySet());
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(AssignedComplaintActivity.this, android.R.layout.simple_spinner_item,
                            listValues);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    mBinding.assignedUser.setAdapter(dataAdapter);
                } else {
                    handleError(response);
                }
                // The loading bar is hidden after either branch, so an error response does not
                // leave it showing.
                loadingBar(false);
            }

            @Override
            public void onFailure(Call<AssignedUserListResponse> call, Throwable t) {
                loadingBar(false);
                onError(null);
            }
        });
    }

    /**
     * Click handler for the done button; any other view id falls through the switch and does
     * nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_done_assigned:
                assignComplaint();
                break;
        }
    }

    private void assignComplaint() {
        // The selected spinner position indexes listIds directly: before getUserList has
        // succeeded listIds is null, and an empty list has no position to select.
        if (listIds == null || mBinding.assignedUser.getSelectedItemPosition() == AdapterView.INVALID_POSITION) {
            toast(getString(R.string.error_no_user_to_assign));
            return;
        }
        loadingBar(true);
        // The request carries the stored user id (empty string if none is saved), the complaint
        // id, the id at the selected spinner position, the selected priority's text and the
        // trimmed comment.
        getApplicationClass().getApiService().assignComplaint(new AssignedComplaintRequest(getPreferences().getString("id", ""), complaint_id, listIds.get(mBinding.assignedUser.getSelectedItemPosition()), mBinding.prioroty.getSelectedItem().toString(), mBinding.editComment.getText().toString().trim())).enqueue(new Callback<AssignedUserListResponse>() {
            @Override
            public void onResponse(Call<AssignedUserListResponse> call, Response<AssignedUserListResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    getAlertDialogBuilder(null, response.body().reply, false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // This RESULT_OK is what makes the detail screen's onActivityResult
                            // close that screen too; nothing is returned until OK is pressed.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }).show();
                } else {
                    handleError(response);
                }
                loadingBar(false);
            }

            @Override
            public void onFailure(Call<AssignedUserListResponse> call, Throwable t) {
                loadingBar(false);
                onError(null);
            }
        });
    }
}
