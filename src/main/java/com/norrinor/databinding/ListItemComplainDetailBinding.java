/*
 * Holds the views of one complaint-detail list row and copies the title, detail and status strings
 * of a ComplaintResponse into three text views. setComplaintResponse stores the response, sets a
 * dirty bit and asks for a rebind. executeBindings later reads and clears the bits under a lock
 * and pushes the strings into the views. Every inflate and bind overload ends in the constructor,
 * which maps the view tree once and marks everything dirty so the first pass fills the views.
 */
package com.norrinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrinor.BR;
import com.norrinor.R;

public class ListItemComplainDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that carry no binding expression to slots 4 to 8 of the array
     * mapBindings returns. Slots 0 to 3 hold the root layout and the three text views whose tags
     * the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 4);
        sViewsWithIds.put(R.id.lnt_detail_data, 5);
        sViewsWithIds.put(R.id.txt_status_title, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.page_indicator, 8);
    }
    // views
    public final android.support.v7.widget.CardView cardView;
    public final android.widget.LinearLayout lntDetailData;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    public final me.relex.circleindicator.CircleIndicator pageIndicator;
    public final android.support.v4.view.ViewPager pager;
    public final android.widget.TextView txtStatus;
    public final android.widget.TextView txtStatusTitle;
    // variables
    private com.norrinor.model.ComplaintResponse mComplaintResponse;

    public ListItemComplainDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once into a 9-slot array (indices 0 to 8). Each cast below must match the
        // view type found in its slot, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[4];
        this.lntDetailData = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag on each expression-bound view leaves the plain tags unused after
        // mapping. setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.pageIndicator = (me.relex.circleindicator.CircleIndicator) bindings[8];
        this.pager = (android.support.v4.view.ViewPager) bindings[7];
        this.txtStatus = (android.widget.TextView) bindings[3];
        this.txtStatus.setTag(null);
        this.txtStatusTitle = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit and narrows them to the
        // invalidate-all bit. That is enough for the first executeBindings to fill all three
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 already falls inside the 0x3 mask that
                // executeBindings tests, so a pending 0x1 bit adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch(variableId) {
            // The id must match the one passed to notifyPropertyChanged in the setter. Any other id
            // returns false and nothing is changed.
            case BR.complaintResponse :
                setComplaintResponse((com.norrinor.model.ComplaintResponse) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setComplaintResponse(com.norrinor.model.ComplaintResponse ComplaintResponse) {
        // A null response is accepted; the next pass then writes null to all three texts.
        this.mComplaintResponse = ComplaintResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.complaintResponse);
        super.requestRebind();
    }
    public com.norrinor.model.ComplaintResponse getComplaintResponse() {
        return mComplaintResponse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the super call reserved no observer slots, so no property-change event is
        // routed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String complaintResponseDetail = null;
        java.lang.String complaintResponseStatus = null;
        com.norrinor.model.ComplaintResponse complaintResponse = mComplaintResponse;
        java.lang.String complaintResponseTitle = null;

        // Either the response bit (0x1) or the invalidate-all bit (0x2) triggers a reread. For
        // example, right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the views are
        // written even if no response was ever set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null response the three strings stay null, so the views are cleared
                // rather than left showing an earlier row's text.
                if (complaintResponse != null) {
                    // read complaintResponse.detail
                    complaintResponseDetail = complaintResponse.detail;
                    // read complaintResponse.status
                    complaintResponseStatus = complaintResponse.status;
                    // read complaintResponse.title
                    complaintResponseTitle = complaintResponse.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views 1 and 2 are private, so outside code can change their text only through the
            // bound response.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, complaintResponseTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, complaintResponseDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtStatus, complaintResponseStatus);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): complaintResponse
        flag 1 (0x2L): null
    flag mapping end*/

    /**
     * Inflates the layout and returns a binding instance for it.
     */
    public static ListItemComplainDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemComplainDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListItemComplainDetailBinding>inflate(inflater, R.layout.list_item_complain_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the layout and returns a binding instance for it.
     */
    public static ListItemComplainDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemComplainDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied. The result then goes
        // through the same tag check as bind.
        return bind(inflater.inflate(R.layout.list_item_complain_detail, null, false), bindingComponent);
    }
    /**
     * Returns a binding instance for the provided root, which must carry this layout's tag.
     */
    public static ListItemComplainDetailBinding bind(View root) {
        return bind(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListItemComplainDetailBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's own tag. For example, a row inflated from
        // list_progress_report, tagged layout/list_progress_report_0, throws here with that tag in
        // the message.
        if (!"layout/list_item_complain_detail_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new com.norrinor.databinding.ListItemComplainDetailBinding(bindingComponent, root);
    }
}
