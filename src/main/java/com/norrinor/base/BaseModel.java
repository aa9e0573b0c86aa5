package com.norrinor.base;

import android.databinding.BaseObservable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the models that layouts bind to: observable for the bindings, and Parcelable so that a
 * model can travel in an Intent. Subclasses write their own fields to a Parcel if they need them.
 */
public class BaseModel extends BaseObservable implements Parcelable {

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    /**
     * Writes nothing, so a plain BaseModel carries no state through a Parcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
