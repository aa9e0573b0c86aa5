/*
 * Binds each Complaint in a list to a data-bound row. The adapter keeps a reference to the
 * caller's list and hands every row both its complaint and the shared listener; the row layout
 * decides when the listener fires. setData swaps in a new list and redraws all rows, and
 * getItemCount reads the size of whichever list is held.
 */
package com.norrinor.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrinor.R;
import com.norrinor.databinding.ListItemComplainBinding;
import com.norrinor.listeners.OnItemClickListener;
import com.norrinor.model.Complaint;

import java.util.List;

/**
 * Shows the complaint list; a tapped row is passed to the listener with its complaint.
 */
public class ComplaintListAdapter extends RecyclerView.Adapter<ComplaintListAdapter.BindingHolder> {
    private List<Complaint> mComplaintList;
    private OnItemClickListener mOnItemClickListener;

    public ComplaintListAdapter(List<Complaint> complaintList, OnItemClickListener onItemClickListener) {
        // The list is stored as is, not copied, so changing the caller's list without a notify
        // leaves the rows out of date.
        this.mComplaintList = complaintList;
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<Complaint> complaintList) {
        this.mComplaintList = complaintList;
        // This is a full redraw with no item animations, since the old and new lists are never
        // compared.
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_complain, parent, false);
        return new BindingHolder(v);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        ListItemComplainBinding binding = holder.getBinding();
        binding.setComplaint(mComplaintList.get(position));
        binding.setOnItemClickListener(mOnItemClickListener);
        // The bindings are applied now instead of on the next frame, so a recycled row never shows
        // its previous complaint while it is being measured.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mComplaintList.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ListItemComplainBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            // The binding is made once per inflated row and reused on every rebind.
            binding = DataBindingUtil.bind(rowView);
        }

        public ListItemComplainBinding getBinding() {
            return binding;
        }
    }
}
