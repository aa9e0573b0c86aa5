/*
 * Fills one complaint row: the first image, the title and the status come from the bound
 * complaint, and a click on the inner row layout calls the item listener. setComplaint observes
 * the complaint in local slot 0, and a whole-object change notice reported through onFieldChange
 * marks it dirty again. Both paths end in executeBindings, which reads the complaint's fields once
 * and pushes them to the views. The click listener is attached only on invalidating passes, and
 * the handler reads the current listener and complaint at click time, so replacing either later
 * needs no view update.
 */
package com.norrinor.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.view.View;

import com.norrinor.BR;
import com.norrinor.R;

/**
 * Binds one complaint to a list row (first image, title, status) and forwards row clicks to the
 * item listener together with the complaint.
 */
public class ListItemComplainBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; the five bound views fill slots 0 to 4, and each has its tag
     * cleared after mapping.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.support.v7.widget.CardView mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    // variables
    private com.norrinor.model.Complaint mComplaint;
    private com.norrinor.listeners.OnItemClickListener mOnItemClickListener;
    // listeners
    private final View.OnClickListener mCallback1;

    public ListItemComplainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The complaint is observed in local field slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the one-time flag 0x4. executeBindings masks this flag together with
                // the complaint bit (0x5), so an invalidation both reattaches the click listener
                // and refreshes the image and texts.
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
            case BR.complaint :
                setComplaint((com.norrinor.model.Complaint) variable);
                break;
            case BR.onItemClickListener :
                setOnItemClickListener((com.norrinor.listeners.OnItemClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setComplaint(com.norrinor.model.Complaint Complaint) {
        // Moves observation in slot 0 from any previous complaint to this one; passing null stops
        // observing.
        updateRegistration(0, Complaint);
        this.mComplaint = Complaint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.complaint);
        super.requestRebind();
    }
    public void setOnItemClickListener(com.norrinor.listeners.OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            // executeBindings never tests bit 0x2, because the click handler reads
            // mOnItemClickListener only when a click arrives. For example, with flags 0x2 alone,
            // 0x2 & 0x5 is 0 and no view is touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onItemClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComplaint((com.norrinor.model.Complaint) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComplaint(com.norrinor.model.Complaint Complaint, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change notice (BR._all) marks the row dirty; any other field id
            // returns false, so the base class schedules no rebind for it.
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
            mDirtyFlags = 0;
        }
        java.lang.String complaintTitle = null;
        java.lang.String complaintStatus = null;
        java.util.List<com.norrinor.model.ComplaintImage> complaintComplaintImages = null;
        com.norrinor.model.Complaint complaint = mComplaint;

        // For example, after construction and setComplaint, and before the first pass runs, the
        // flags are 0x4 | 0x1 = 0x5. The fields are read, and both this block and the listener
        // block run; with a null complaint, all three locals stay null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (complaint != null) {
                    // read complaint.title
                    complaintTitle = complaint.title;
                    // read complaint.status
                    complaintStatus = complaint.status;
                    // read complaint.complaintImages
                    complaintComplaintImages = complaint.complaintImages;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // loadImage throws on a null list, so it only runs for a bound complaint.
            if (complaint != null) {
                com.norrinor.ui.adapter.CustomBindingAdapter.loadImage(this.mboundView2, complaintComplaintImages);
            }
            // A null title or status empties its text view, so rebinding with no complaint clears
            // the row's text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, complaintTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, complaintStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onItemClickListener
        com.norrinor.listeners.OnItemClickListener onItemClickListener = mOnItemClickListener;
        // complaint
        com.norrinor.model.Complaint complaint = mComplaint;
        // onItemClickListener != null
        boolean onItemClickListenerJavaLangObjectNull = false;

        // A null listener makes clicks do nothing; the complaint handed over may itself be null if
        // none was bound.
        onItemClickListenerJavaLangObjectNull = (onItemClickListener) != (null);
        if (onItemClickListenerJavaLangObjectNull) {

            onItemClickListener.onItemClick(callbackArg_0, complaint);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): complaint
        flag 1 (0x2L): onItemClickListener
        flag 2 (0x4L): null
    flag mapping end*/

    public static ListItemComplainBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/list_item_complain_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new com.norrinor.databinding.ListItemComplainBinding(bindingComponent, root);
    }
}
