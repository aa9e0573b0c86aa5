/*
 * Shows the signed-in user's complaints as a list and opens a complaint's detail screen when a row
 * is tapped. onCreateView starts getComplaintList, which asks the API for the stored user's
 * complaints. On HTTP 200 it builds a new adapter around the returned list and switches between
 * the list and a no-record view. Detail screens are started for result under ASSIGNED_COMPLAINT,
 * whether opened by a row tap or by an "id" extra on the host activity's intent. A RESULT_OK
 * return with that code reloads the list.
 */
package com.norrinor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrinor.R;
import com.norrinor.api.response.JsonArrayResponse;
import com.norrinor.base.BaseFragment;
import com.norrinor.databinding.FragmentHomeBinding;
import com.norrinor.listeners.OnItemClickListener;
import com.norrinor.model.Complaint;
import com.norrinor.model.request.ComplaintRequest;
import com.norrinor.ui.activity.ComplainDetailActivity;
import com.norrinor.ui.adapter.ComplaintListAdapter;
import com.norrinor.utililty.Constants;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Set in onCreateView and also used by the asynchronous callback in getComplaintList.
     */
    private FragmentHomeBinding mBinding;
    /**
     * A new adapter replaces this one on every successful load; it is never updated in place.
     */
    ComplaintListAdapter complaintListAdapter;
    /**
     * Starts empty and is replaced by the list from each successful response, which can be null.
     */
    private List<Complaint> complaintList = new ArrayList<>();

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        mBinding.setFragment(this);

        // If the host activity was started with an "id" extra, that complaint is opened right
        // away, once: the extra is removed so a recreated view does not open it again. The list is
        // still loaded behind it.
        String id = getActivity().getIntent().getStringExtra("id");
        Log.v("NorriNorApp", "id : " + id);
        // The list request is sent before any detail screen opens, and its callback fills the view
        // whenever the reply arrives.
        getComplaintList();
        if (id != null) {
           // Started for result, so a RESULT_OK return from this screen reloads the list through
           // onActivityResult.
           startActivityForResult(new Intent(getActivity(), ComplainDetailActivity.class).putExtra("id",id),Constants.RequestCode.ASSIGNED_COMPLAINT);
           getActivity().getIntent().removeExtra("id");
        }

        return mBinding.getRoot();
    }

    public void getComplaintList() {
        loadingBar(true);
        // Falls back to an empty id when none is stored. The password and profile screens use "0"
        // instead.
        ComplaintRequest complaintRequest = new ComplaintRequest(getPreferences().getString("id",""));
        getApplicationClass().getApiService().getComplaintList(complaintRequest).enqueue(new Callback<JsonArrayResponse<Complaint>>() {
            @Override
            public void onResponse(Call<JsonArrayResponse<Complaint>> call, Response<JsonArrayResponse<Complaint>> response) {
                // Only HTTP 200 counts as success; every other code, including other 2xx codes,
                // goes to handleError.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    complaintList = response.body().list;
                    // A new layout manager is set on each successful load.
                    mBinding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    if (complaintList != null) {
                        // The same list is passed both to the constructor and to setData.
                        complaintListAdapter = new ComplaintListAdapter(complaintList, HomeFragment.this);
                        complaintListAdapter.setData(complaintList);
                        mBinding.homeRecyclerView.setAdapter(complaintListAdapter);
                        // For an empty list the adapter is still installed but the recycler is
                        // hidden. For a null list no new adapter is set, and any earlier adapter
                        // stays attached but hidden.
                        if (complaintList.size() == 0) {
                            mBinding.noRecordView.setVisibility(View.VISIBLE);
                            mBinding.homeRecyclerView.setVisibility(View.GONE);
                        } else {
                            mBinding.noRecordView.setVisibility(View.GONE);
                            mBinding.homeRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mBinding.noRecordView.setVisibility(View.VISIBLE);
                        mBinding.homeRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    handleError(response);
                }
                // Runs after either branch, so every HTTP response hides the loading bar.
                loadingBar(false);
            }

            @Override
            public void onFailure(Call<JsonArrayResponse<Complaint>> call, Throwable t) {
                // onResponse does not run on network or conversion failure, so the loading bar is
                // hidden here as well.
                loadingBar(false);
                t.printStackTrace();
                onError(null);
            }
        });
    }

    @Override
    public void onItemClick(View view, Object object) {
        // The adapter must pass Complaint items, because the object is cast directly. Its numeric
        // id is sent as a string extra, the same form as the "id" extra read in onCreateView.
        startActivityForResult(new Intent(getActivity(), ComplainDetailActivity.class).putExtra("id",String.valueOf(((Complaint)object).id)),Constants.RequestCode.ASSIGNED_COMPLAINT);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are required: a cancelled result, or one for another request code,
        // leaves the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.RequestCode.ASSIGNED_COMPLAINT) {
            getComplaintList();
        }
    }
}
