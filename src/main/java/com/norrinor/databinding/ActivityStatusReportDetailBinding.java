/*
 * Binds activity_status_report_detail: mapBindings fills ten slots (the CoordinatorLayout root
 * plus nine views with ids) and the constructor copies them into typed fields. It also holds a
 * StatusReportDetail activity variable. setVariable or setActivity only stores that variable: no
 * dirty flag is set and no rebind is asked for, and executeBindings never reads it.
 * executeBindings only clears the flags. bind takes only a root tagged
 * "layout/activity_status_report_detail_0".
 */
package com.norrinor.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.norrinor.BR;
import com.norrinor.ui.activity.StatusReportDetail;

/**
 * Binding for activity_status_report_detail: views by id, and an activity variable that is only
 * stored.
 */
public class ActivityStatusReportDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 9 in the order listed here; slot 0 is the root, giving the 10 slots
        // mapped below.
        sViewsWithIds.put(com.norrinor.R.id.collapsing_toolbar, 1);
        sViewsWithIds.put(com.norrinor.R.id.toolbar, 2);
        sViewsWithIds.put(com.norrinor.R.id.image_pager, 3);
        sViewsWithIds.put(com.norrinor.R.id.page_indicator, 4);
        sViewsWithIds.put(com.norrinor.R.id.txt_title, 5);
        sViewsWithIds.put(com.norrinor.R.id.txt_detail, 6);
        sViewsWithIds.put(com.norrinor.R.id.txt_address, 7);
        sViewsWithIds.put(com.norrinor.R.id.txt_status, 8);
        sViewsWithIds.put(com.norrinor.R.id.navigation_directopn, 9);
    }
    // views
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    public final android.support.v4.view.ViewPager imagePager;
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    public final android.widget.ImageView navigationDirectopn;
    public final me.relex.circleindicator.CircleIndicator pageIndicator;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView txtAddress;
    public final android.widget.TextView txtDetail;
    public final android.widget.TextView txtStatus;
    public final android.widget.TextView txtTitle;
    // variables
    @Nullable
    private StatusReportDetail mActivity;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityStatusReportDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Null includes: no included layout is bound.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[1];
        this.imagePager = (android.support.v4.view.ViewPager) bindings[3];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clears the layout tag on the root, which is slot 0.
        this.mboundView0.setTag(null);
        this.navigationDirectopn = (android.widget.ImageView) bindings[9];
        this.pageIndicator = (me.relex.circleindicator.CircleIndicator) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.txtAddress = (android.widget.TextView) bindings[7];
        this.txtDetail = (android.widget.TextView) bindings[6];
        this.txtStatus = (android.widget.TextView) bindings[8];
        this.txtTitle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here: hasPendingBindings reports true until executeBindings
            // resets the flags to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only while the flags are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.activity is accepted, and it is cast to StatusReportDetail, so a value of another
     * type throws ClassCastException. Every other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.activity :
                setActivity((StatusReportDetail) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the reference without marking anything dirty; null is allowed.
     */
    public void setActivity(@Nullable StatusReportDetail Activity) {
        mActivity = Activity;
    }
    @Nullable
    public StatusReportDetail getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; mActivity is not read here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityStatusReportDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag throws RuntimeException.
        if (!"layout/activity_status_report_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStatusReportDetailBinding(bindingComponent, view);
    }
}
