/*
 * Binds the complaint-detail layout's views to typed fields and declares two variables, the detail
 * activity and a Complaint. setVariable routes an id from BR to the matching setter, and
 * onFieldChange forwards change events for observed field 0 to onChangeComplaint, which sets a
 * dirty bit. Dirty bits are the shared state: invalidateAll and change events set them under the
 * instance lock, requestRebind schedules executeBindings, and executeBindings clears them without
 * writing anything to the views.
 */
package com.norrinor.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrinor.BR;
import com.norrinor.model.Complaint;
import com.norrinor.ui.activity.ComplainDetailActivity;

public class ActivityComplainDetailBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings receives null.
     */
    @SuppressWarnings("unused")
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen ids map to slots 1 to 15, with slot 0 left for the root, which is why
        // mapBindings is asked for 16 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norrinor.R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(com.norrinor.R.id.toolbar, 2);
        sViewsWithIds.put(com.norrinor.R.id.btn_update, 3);
        sViewsWithIds.put(com.norrinor.R.id.navigation_directopn, 4);
        sViewsWithIds.put(com.norrinor.R.id.card_view, 5);
        sViewsWithIds.put(com.norrinor.R.id.image_pager, 6);
        sViewsWithIds.put(com.norrinor.R.id.page_indicator, 7);
        sViewsWithIds.put(com.norrinor.R.id.lnt_detail_data, 8);
        sViewsWithIds.put(com.norrinor.R.id.txt_complaint_number, 9);
        sViewsWithIds.put(com.norrinor.R.id.txt_title, 10);
        sViewsWithIds.put(com.norrinor.R.id.txt_detail, 11);
        sViewsWithIds.put(com.norrinor.R.id.txt_address, 12);
        sViewsWithIds.put(com.norrinor.R.id.txt_status_title, 13);
        sViewsWithIds.put(com.norrinor.R.id.txt_status, 14);
        sViewsWithIds.put(com.norrinor.R.id.recycler_view_complain_detail, 15);
    }
    // views
    public final android.widget.Button btnUpdate;
    public final android.support.v7.widget.CardView cardView;
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.support.v4.view.ViewPager imagePager;
    public final android.widget.LinearLayout lntDetailData;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.ImageView navigationDirectopn;
    public final me.relex.circleindicator.CircleIndicator pageIndicator;
    public final android.support.v7.widget.RecyclerView recyclerViewComplainDetail;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView txtAddress;
    public final android.widget.TextView txtComplaintNumber;
    public final android.widget.TextView txtDetail;
    public final android.widget.TextView txtStatus;
    public final android.widget.TextView txtStatusTitle;
    public final android.widget.TextView txtTitle;
    // variables
    @Nullable
    private ComplainDetailActivity mActivity;
    /**
     * Set through setVariable(BR.complaint) or setComplaint and may be null; the activity field
     * above works the same way with BR.activity.
     */
    @Nullable
    private Complaint mComplaint;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityComplainDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observable local field, handled as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Fills a 16-slot array from the root's hierarchy using sViewsWithIds; each cast below
        // must match the view class at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnUpdate = (android.widget.Button) bindings[3];
        this.cardView = (android.support.v7.widget.CardView) bindings[5];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
        this.imagePager = (android.support.v4.view.ViewPager) bindings[6];
        this.lntDetailData = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Drops the layout tag bind() verified on the root.
        this.mboundView0.setTag(null);
        this.navigationDirectopn = (android.widget.ImageView) bindings[4];
        this.pageIndicator = (me.relex.circleindicator.CircleIndicator) bindings[7];
        this.recyclerViewComplainDetail = (android.support.v7.widget.RecyclerView) bindings[15];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.txtAddress = (android.widget.TextView) bindings[12];
        this.txtComplaintNumber = (android.widget.TextView) bindings[9];
        this.txtDetail = (android.widget.TextView) bindings[11];
        this.txtStatus = (android.widget.TextView) bindings[14];
        this.txtStatusTitle = (android.widget.TextView) bindings[13];
        this.txtTitle = (android.widget.TextView) bindings[10];
        // Ties this binding to the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll uses 0x4, a different bit from the 0x1 that onChangeComplaint sets;
            // either makes hasPendingBindings true.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start as -1L with all bits set, and the constructor's invalidateAll
            // narrows them to 0x4; any nonzero value means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // A wrong object type for a known id throws ClassCastException from the cast; any other id
        // returns false without storing anything.
        boolean variableSet = true;
        switch (variableId) {
            case BR.activity :
                setActivity((ComplainDetailActivity) variable);
                break;
            case BR.complaint :
                setComplaint((Complaint) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested.
     */
    public void setActivity(@Nullable ComplainDetailActivity Activity) {
        mActivity = Activity;
    }
    @Nullable
    public ComplainDetailActivity getActivity() {
        return mActivity;
    }

    /**
     * Stores the reference only; it does not register the Complaint for change events, set a dirty
     * bit or request a rebind.
     */
    public void setComplaint(@Nullable Complaint Complaint) {
        mComplaint = Complaint;
    }
    @Nullable
    public Complaint getComplaint() {
        return mComplaint;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the Complaint, is handled; other ids return false, meaning no rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeComplaint((Complaint) object, fieldId);
        }
        return false;
    }
    /**
     * Handles BR._all, which signals that the whole object changed, by setting bit 0x1 and
     * returning true so a rebind is requested; specific field ids return false.
     */
    private boolean onChangeComplaint(Complaint Complaint, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                // The lock matches executeBindings, so a set bit is not lost between its read and
                // its reset.
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock; e.g. flags 0x5 become 0 here, and a
        // change arriving after the block sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates the layout in the same manner as {@link LayoutInflater#inflate(int, ViewGroup, boolean)},
     * using the default {@link DataBindingComponent}.
     */
    public static ActivityComplainDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout in the same manner as {@link LayoutInflater#inflate(int, ViewGroup, boolean)},
     * but uses the provided DataBindingComponent.
     */
    public static ActivityComplainDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityComplainDetailBinding>inflate(inflater, com.norrinor.R.layout.activity_complain_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the layout without a parent, using the default {@link DataBindingComponent}.
     */
    public static ActivityComplainDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout without a parent, using the provided {@link DataBindingComponent}.
     */
    public static ActivityComplainDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then sends the root through the tag
        // check in bind().
        return bind(inflater.inflate(com.norrinor.R.layout.activity_complain_detail, null, false), bindingComponent);
    }
    /**
     * Binds to the given root using the default {@link DataBindingComponent}.
     */
    public static ActivityComplainDetailBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds to the given root, resolving any bindings in the hierarchy using a specific
     * {@link DataBindingComponent}.
     */
    public static ActivityComplainDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag; a null tag or one from another layout throws
        // RuntimeException with the found tag in the message.
        if (!"layout/activity_complain_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityComplainDetailBinding(bindingComponent, view);
    }
}
