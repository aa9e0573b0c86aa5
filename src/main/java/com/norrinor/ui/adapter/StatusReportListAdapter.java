/*
 * Binds each StatusReportResponse to a data-bound progress-report card, giving every card its
 * report and the shared click listener; the card layout decides when the listener fires. The
 * adapter holds the caller's list by reference. For the cards to follow new data, setData must be
 * called, or the held list changed and a notify sent.
 */
package com.norrinor.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrinor.R;
import com.norrinor.databinding.ListProgressReportBinding;
import com.norrinor.listeners.OnItemClickListener;
import com.norrinor.model.StatusReportResponse;

import java.util.List;

/**
 * Shows progress reports as cards; a tap hands the row's report to the listener.
 */
public class StatusReportListAdapter extends RecyclerView.Adapter<StatusReportListAdapter.BindingHolder> {
    private List<StatusReportResponse> mProgressList;
    private OnItemClickListener mOnItemClickListener;

    public StatusReportListAdapter(List<StatusReportResponse> progressList, OnItemClickListener onItemClickListener) {
        // The list is kept by reference, and getItemCount reads its size on every layout pass.
        this.mProgressList = progressList;
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<StatusReportResponse> progressList) {
        this.mProgressList = progressList;
        // Every card is redrawn, because the old and new lists are never compared.
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_progress_report, parent, false);
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        ListProgressReportBinding binding = holder.getBinding();
        // The layout variable is named progresslist, but it receives the single report for this
        // position.
        binding.setProgresslist(mProgressList.get(position));
        binding.setOnItemClickListener(mOnItemClickListener);
        // The bindings are forced to apply at once, so a reused card never shows the previous
        // report.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mProgressList.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ListProgressReportBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            // The binding is made once, when the card is inflated; onBindViewHolder only changes
            // its variables.
            binding = DataBindingUtil.bind(rowView);
        }

        public ListProgressReportBinding getBinding() {
            return binding;
        }
    }
}
