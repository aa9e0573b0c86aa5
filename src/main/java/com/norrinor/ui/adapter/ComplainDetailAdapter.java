/*
 * Each row is inflated from list_item_complain_detail and bound in BindingHolder. On bind, the
 * row's complaintResponse variable is set, its pager gets a new MyCustomPagerAdapter over that
 * response's images, and the page indicator is attached to the pager again. The status title is
 * then made visible and pending bindings are run at once.
 */
package com.norrinor.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrinor.BR;
import com.norrinor.R;
import com.norrinor.databinding.ListItemComplainDetailBinding;
import com.norrinor.model.ComplaintResponse;

import java.util.List;

/**
 * Shows a complaint's responses in a list, where each row has its own image pager with a page
 * indicator.
 */
public class ComplainDetailAdapter extends RecyclerView.Adapter<ComplainDetailAdapter.BindingHolder> {
    private List<ComplaintResponse> mComplaintResponseList;

    /**
     * The list is kept by reference, not copied, and must not be null, because getItemCount reads
     * its size directly.
     */
    public ComplainDetailAdapter(List<ComplaintResponse> complaintResponseList) {
        this.mComplaintResponseList = complaintResponseList;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_complain_detail, parent, false);
        BindingHolder holder = new BindingHolder(v);
        ListItemComplainDetailBinding listItemComplainDetailBinding = (ListItemComplainDetailBinding) holder.getBinding();
        listItemComplainDetailBinding.pageIndicator.setViewPager(listItemComplainDetailBinding.pager);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final ComplaintResponse complaintResponse = mComplaintResponseList.get(position);
        holder.getBinding().setVariable(BR.complaintResponse, complaintResponse);
        final ListItemComplainDetailBinding listItemComplainDetailBinding = (ListItemComplainDetailBinding) holder.getBinding();

        Context context = listItemComplainDetailBinding.pager.getContext();

        // A new adapter is created on each bind so that a reused row does not show the images of
        // an earlier complaint response.
        listItemComplainDetailBinding.pager.setAdapter(new MyCustomPagerAdapter(context, complaintResponse.complaintResponseImage));

        listItemComplainDetailBinding.pageIndicator.setViewPager(listItemComplainDetailBinding.pager);

        // Set on every bind, so a reused row always shows the title.
        listItemComplainDetailBinding.txtStatusTitle.setVisibility(View.VISIBLE);

        // Applies the new variable immediately instead of on the next frame, so the row is laid
        // out with this response's data.
        holder.getBinding().executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return mComplaintResponseList.size();
    }

    /**
     * DataBindingUtil.bind returns the generated binding for the row's layout; the adapter casts
     * it to ListItemComplainDetailBinding, which relies on rows coming from
     * list_item_complain_detail.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
