/*
 * Gson model for one image attached to a complaint. It holds the image string and the ids of the
 * complaint and the complaint response it belongs to, each exposed through plain getters and
 * setters.
 */
package com.norrinor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintImage {

    @SerializedName("image")
    @Expose
    public String image;

    /**
     * Boxed Integer, so an id missing from the JSON stays null rather than becoming 0.
     */
    @SerializedName("complaint_id")
    @Expose
    public Integer complaintId;

    /**
     * Also boxed, so it is null when the image belongs to no complaint response.
     */
    @SerializedName("complaint_response_id")
    @Expose
    public Integer complaintResponseId;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(Integer complaintId) {
        this.complaintId = complaintId;
    }

    public Integer getComplaintResponseId() {
        return complaintResponseId;
    }

    public void setComplaintResponseId(Integer complaintResponseId) {
        this.complaintResponseId = complaintResponseId;
    }
}
