/*
 * Gson model of one complaint response (title, detail, status, complaint id and its images) that
 * can also be passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must stay in step: both handle title, then detail, in the same order. Adding a field
 * to one side without the other misaligns every later read.
 */
package com.norrinor.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComplaintResponse implements Parcelable {

    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("detail")
    @Expose
    public String detail;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("complaint_id")
    @Expose
    public Integer complaintId;

    @SerializedName("complaint_response_images")
    @Expose
    public List<ComplaintImage> complaintResponseImage = null;

    /**
     * Only title and detail travel through the Parcel, so status, complaintId and images come
     * back null.
     */
    protected ComplaintResponse(Parcel in) {
        title = in.readString();
        detail = in.readString();
    }

    /**
     * Required by the Parcelable contract; Android calls it to rebuild single instances and arrays
     * when unparcelling.
     */
    public static final Creator<ComplaintResponse> CREATOR = new Creator<ComplaintResponse>() {
        @Override
        public ComplaintResponse createFromParcel(Parcel in) {
            return new ComplaintResponse(in);
        }

        @Override
        public ComplaintResponse[] newArray(int size) {
            return new ComplaintResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(detail);
    }

}
