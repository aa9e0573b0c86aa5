package com.norrinor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrinor.base.BaseModel;

import java.util.List;

/**
 * Gson model for one complaint, with its images and its history of responses.
 */
public class Complaint extends BaseModel {

    /**
     * Integer rather than int, so an absent id stays null instead of becoming 0.
     */
    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("detail")
    @Expose
    public String detail;

    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("complaint_number")
    @Expose
    public String complaint_number;

    /**
     * Latitude and longitude are held as strings; callers must parse them to get numbers.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    /**
     * The role of the user who asked for the complaint; role "7" sends updates, others assign.
     */
    @SerializedName("role_id")
    @Expose
    public String role_id;

    /**
     * Null when the JSON omits the key. The list row passes this list to loadImage.
     */
    @SerializedName("complaint_images")
    @Expose
    public List<ComplaintImage> complaintImages;

    @SerializedName("complaint_response")
    @Expose
    public List<ComplaintResponse> complaintResponse;
}
