/*
 * Request body posting an update to a complaint: acting user, complaint id, title, detail, status
 * and the device coordinates.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendUpdateRequest {

    @SerializedName("user_id")
    @Expose
    public String user_id;

    @SerializedName("complaint_id")
    @Expose
    public String complaint_id;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("latitude")
    @Expose
    public double latitude;

    @SerializedName("longitude")
    @Expose
    public double longitude;

    @SerializedName("detail")
    @Expose
    public String detail;

    @SerializedName("status")
    @Expose
    public String status;

    /**
     * Parameter order differs from field order: detail comes before status and both coordinates
     * come last. Adjacent Strings can be swapped without a compile error.
     */
    public SendUpdateRequest(String user_id, String complaint_id, String title, String detail, String status, double latitude, double longitude) {
        this.user_id = user_id;
        this.complaint_id = complaint_id;
        this.title = title;
        this.status = status;
        this.detail = detail;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
