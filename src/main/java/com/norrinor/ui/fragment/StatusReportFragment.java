/*
 * Lists the user's progress reports, opens a report's detail screen when tapped, and offers a menu
 * action to add a new report. onCreateView starts getProgressList, which fetches the stored user's
 * reports. On HTTP 200 it installs a fresh adapter and switches between the list and a no-record
 * view. The add action starts AddProgressDetailActivity for result, and only a RESULT_OK return
 * under PROGRESS_STATUS reloads the list. Detail screens, whether opened by a tap or by an "id"
 * intent extra, are started without a result, so returning from them never refreshes the list.
 */
package com.norrinor.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.norrinor.R;
import com.norrinor.api.response.JsonArrayResponse;
import com.norrinor.base.BaseFragment;
import com.norrinor.databinding.FragmentStatusReportBinding;
import com.norrinor.listeners.OnItemClickListener;
import com.norrinor.model.StatusReportResponse;
import com.norrinor.model.request.ProgressList;
import com.norrinor.ui.activity.AddProgressDetailActivity;
import com.norrinor.ui.activity.StatusReportDetail;
import com.norrinor.ui.adapter.StatusReportListAdapter;
import com.norrinor.utililty.Constants;
import com.norrinor.utililty.Utility;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusReportFragment extends BaseFragment implements OnItemClickListener {

    /**
     * Set in onCreateView and also used by the asynchronous callback in getProgressList.
     */
    private FragmentStatusReportBinding mBinding;
    /**
     * Replaced by a new adapter on every successful load.
     */
    StatusReportListAdapter statusReportListAdapter;
    /**
     * Replaced by each successful response's list, which can be null.
     */
    private List<StatusReportResponse> progressList = new ArrayList<>();

    public StatusReportFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        setHasOptionsMenu(true);

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_status_report, container, false);
        mBinding.setFragment(this);

        // An "id" extra on the host activity opens that report directly, once: the extra is
        // removed so a recreated view does not open it again. This uses startActivity, so
        // returning from it triggers no reload.
        String id = getActivity().getIntent().getStringExtra("id");
        // The list request is sent before any detail screen opens; its callback fills the view
        // whenever the reply arrives.
        getProgressList();
        if (id != null) {
            startActivity(new Intent(getActivity(), StatusReportDetail.class).putExtra("id", id));
            getActivity().getIntent().removeExtra("id");
        }

        return mBinding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the menu_add items before the superclass contributes its own.
        inflater.inflate(R.menu.menu_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only add_progress is handled here. Every item still reaches super, and its return value
        // is returned.
        if (item.getItemId() == R.id.add_progress) {
            // Runs before the add screen starts, so the cleanup finishes before that screen
            // begins.
            Utility.deleteTempImageDir(getActivity());
            Intent intent = new Intent(getActivity(), AddProgressDetailActivity.class);
            // Started for result, so a RESULT_OK return reloads the list in onActivityResult.
            startActivityForResult(intent, Constants.RequestCode.PROGRESS_STATUS);
        }
        return super.onOptionsItemSelected(item);
    }

    public void getProgressList() {
        loadingBar(true);
        // Falls back to an empty id when none is stored.
        ProgressList progressListRequest = new ProgressList(getPreferences().getString("id",""));
        getApplicationClass().getApiService().getProgressList(progressListRequest).enqueue(new Callback<JsonArrayResponse<StatusReportResponse>>() {
            @Override
            public void onResponse(Call<JsonArrayResponse<StatusReportResponse>> call, Response<JsonArrayResponse<StatusReportResponse>> response) {
                // Only HTTP 200 counts as success; every other code goes to handleError.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    progressList = response.body().list;
                    // A new layout manager is set on each successful load.
                    mBinding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    if (progressList != null) {
                        statusReportListAdapter = new StatusReportListAdapter(progressList, StatusReportFragment.this);
                        statusReportListAdapter.setData(progressList);
                        mBinding.homeRecyclerView.setAdapter(statusReportListAdapter);
                        // An empty list installs the adapter but hides the recycler. A null list
                        // installs no new adapter, so any earlier one stays attached but hidden.
                        if (progressList.size() == 0) {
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
            public void onFailure(Call<JsonArrayResponse<StatusReportResponse>> call, Throwable t) {
                // onResponse does not run on failure, so the loading bar is hidden here too.
                loadingBar(false);
                t.printStackTrace();
                onError(null);
            }
        });
    }

    @Override
    public void onItemClick(View view, Object object) {
        // The adapter must pass StatusReportResponse items, because the object is cast directly.
        // Its id is sent as a string, and plain startActivity means returning triggers no reload.
        startActivity(new Intent(getActivity(), StatusReportDetail.class).putExtra("id", String.valueOf(((StatusReportResponse) object).id)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold; a result from any other request or result code leaves the
        // list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.RequestCode.PROGRESS_STATUS) {
            getProgressList();
        }
    }
}
