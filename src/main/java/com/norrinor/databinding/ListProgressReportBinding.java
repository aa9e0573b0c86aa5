/*
 * Holds the views of one progress-report list row and fills them from a StatusReportResponse: an
 * image from its image list, zone and activity joined by a slash, the sub-activity name, the
 * address, and latitude and longitude joined by a comma. Edits to the sub-activity and address
 * views are written back into the report through two inverse listeners. A click on the inner
 * layout forwards the clicked view and the current report to an item-click listener. Setters and
 * observed report changes set dirty bits and request a rebind. executeBindings clears the bits
 * under a lock and applies only the work those bits select.
 */
package com.norrinor.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrinor.BR;
import com.norrinor.R;

/**
 * Implements the callback listener so that the single click handler made in the constructor routes
 * back into _internalCallbackOnClick.
 */
public class ListProgressReportBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found through its own tag, giving seven slots, 0 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.support.v7.widget.CardView cardView;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    // variables
    private com.norrinor.model.StatusReportResponse mProgresslist;
    private com.norrinor.listeners.OnItemClickListener mOnItemClickListener;
    // listeners
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of progresslist.subactivity_name
            //         is progresslist.subactivity_name = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // progresslist
            com.norrinor.model.StatusReportResponse progresslist = mProgresslist;
            // progresslist != null
            boolean progresslistJavaLangObjectNull = false;



            progresslistJavaLangObjectNull = (progresslist) != (null);
            if (progresslistJavaLangObjectNull) {




                progresslist.subactivity_name = callbackArg_0;
            }
        }
    };
    /**
     * Does the same for view 5, writing its text into the report's address field.
     */
    private android.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of progresslist.address
            //         is progresslist.address = callbackArg_0
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // progresslist
            com.norrinor.model.StatusReportResponse progresslist = mProgresslist;
            // progresslist != null
            boolean progresslistJavaLangObjectNull = false;



            progresslistJavaLangObjectNull = (progresslist) != (null);
            if (progresslistJavaLangObjectNull) {




                progresslist.address = callbackArg_0;
            }
        }
    };

    public ListProgressReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot. Slot 0 is the report, registered in setProgresslist
        // and dispatched in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Narrows the all-ones initial flags to 0x4. That bit both installs the listeners and
        // passes the 0x5 text mask, so the first pass does everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that installs the click and text-watch listeners. Being
                // inside 0x5, it also refreshes every text.
                mDirtyFlags = 0x4L;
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
            // These ids must match the ones given to notifyPropertyChanged in the two setters below.
            case BR.progresslist :
                setProgresslist((com.norrinor.model.StatusReportResponse) variable);
                break;
            case BR.onItemClickListener :
                setOnItemClickListener((com.norrinor.listeners.OnItemClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setProgresslist(com.norrinor.model.StatusReportResponse Progresslist) {
        // Moves the observer registration to the new report, so its property events reach
        // onFieldChange with local id 0 and can mark the row dirty without a setter call.
        updateRegistration(0, Progresslist);
        this.mProgresslist = Progresslist;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.progresslist);
        super.requestRebind();
    }
    public com.norrinor.model.StatusReportResponse getProgresslist() {
        return mProgresslist;
    }
    public void setOnItemClickListener(com.norrinor.listeners.OnItemClickListener OnItemClickListener) {
        // Sets bit 0x2, which no mask in executeBindings tests. The listener is read only when a
        // click arrives, so a new one takes effect at the next click without redrawing the row.
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }
    public com.norrinor.listeners.OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgresslist((com.norrinor.model.StatusReportResponse) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgresslist(com.norrinor.model.StatusReportResponse Progresslist, int fieldId) {
        switch (fieldId) {
            // Only a whole-object event (BR._all) marks the report dirty. Events for a single
            // property fall through and return false, so they schedule no rebind.
            case BR._all: {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read-and-clear under the lock, as in the other setters, so bits set during this pass
            // survive for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String progresslistLatitudeCharProgresslistLongitude = null;
        java.lang.String progresslistAddress = null;
        java.lang.String progresslistZoneName = null;
        java.util.List<com.norrinor.model.ProgressImage> progresslistProgressImages = null;
        com.norrinor.model.StatusReportResponse progresslist = mProgresslist;
        java.lang.String progresslistActivityName = null;
        java.lang.String progresslistLongitude = null;
        java.lang.String progresslistLatitude = null;
        java.lang.String progresslistSubactivityName = null;
        java.lang.String progresslistZoneNameCharProgresslistActivityName = null;

        // 0x5 covers the report bit and the invalidate-all bit. A pass caused only by 0x2, from
        // the click-listener setter, skips all of this work.
        if ((dirtyFlags & 0x5L) != 0) {



                // When no report is set, every part stays null. The concatenations below then
                // still run and produce literal text.
                if (progresslist != null) {
                    // read progresslist.address
                    progresslistAddress = progresslist.address;
                    // read progresslist.zone_name
                    progresslistZoneName = progresslist.zone_name;
                    // read progresslist.progress_images
                    progresslistProgressImages = progresslist.progress_images;
                    // read progresslist.activity_name
                    progresslistActivityName = progresslist.activity_name;
                    // read progresslist.longitude
                    progresslistLongitude = progresslist.longitude;
                    // read progresslist.latitude
                    progresslistLatitude = progresslist.latitude;
                    // read progresslist.subactivity_name
                    progresslistSubactivityName = progresslist.subactivity_name;
                }


                // read (progresslist.zone_name) + ('/')
                progresslistZoneNameCharProgresslistActivityName = (progresslistZoneName) + ('/');
                // read (progresslist.latitude) + (',')
                progresslistLatitudeCharProgresslistLongitude = (progresslistLatitude) + (',');


                // read ((progresslist.zone_name) + ('/')) + (progresslist.activity_name)
                progresslistZoneNameCharProgresslistActivityName = (progresslistZoneNameCharProgresslistActivityName) + (progresslistActivityName);
                // read ((progresslist.latitude) + (',')) + (progresslist.longitude)
                progresslistLatitudeCharProgresslistLongitude = (progresslistLatitudeCharProgresslistLongitude) + (progresslistLongitude);
        }
        // Listeners are installed only on the invalidate-all pass. They read mProgresslist when
        // they fire, so a new report does not require reinstalling them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            // Supplies only the after-change inverse listener, with no before, on or after
            // callbacks. Every change in view 4 then flows back into subactivity_name.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image list is passed to the app's own adapter as it is, which includes null when
            // no report is set.
            com.norrinor.ui.adapter.CustomBindingAdapter.loadImageProgress(this.mboundView2, progresslistProgressImages);
            // Written in the same pass as the texts, so all five views always show the same
            // report.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, progresslistZoneNameCharProgresslistActivityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, progresslistSubactivityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, progresslistAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, progresslistLatitudeCharProgresslistLongitude);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onItemClickListener
        com.norrinor.listeners.OnItemClickListener onItemClickListener = mOnItemClickListener;
        // progresslist
        com.norrinor.model.StatusReportResponse progresslist = mProgresslist;
        // onItemClickListener != null
        boolean onItemClickListenerJavaLangObjectNull = false;



        onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
        if (onItemClickListenerJavaLangObjectNull) {




            onItemClickListener.onItemClick(callbackArg_0, progresslist);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progresslist
        flag 1 (0x2L): onItemClickListener
        flag 2 (0x4L): null
    flag mapping end*/

    /**
     * Inflates the layout and returns a binding instance for it.
     */
    public static ListProgressReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListProgressReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ListProgressReportBinding>inflate(inflater, R.layout.list_progress_report, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the layout and returns a binding instance for it.
     */
    public static ListProgressReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListProgressReportBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.list_progress_report, null, false), bindingComponent);
    }
    /**
     * Returns a binding instance for the provided root, which must carry this layout's tag.
     */
    public static ListProgressReportBinding bind(View root) {
        return bind(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ListProgressReportBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A root from list_item_complain_detail, for
        // example, throws here and names its tag in the message.
        if (!"layout/list_progress_report_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new com.norrinor.databinding.ListProgressReportBinding(bindingComponent, root);
    }
}
