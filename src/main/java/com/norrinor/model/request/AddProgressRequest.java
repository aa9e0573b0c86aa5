/*
 * Request body for adding a progress entry. It carries the user; the town, zone, DMA and location;
 * the main activity, activity and subactivity ids; and the address, landmark, coordinates and a
 * remark. Each value is sent under a snake_case key.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddProgressRequest {

    @SerializedName("user_id")
    @Expose
    public String user_id;
    @SerializedName("town_id")
    @Expose
    public String town_id;
    @SerializedName("mainactivity_id")
    @Expose
    public String mainactivity_id;
    @SerializedName("activity_id")
    @Expose
    public String activity_id;
    @SerializedName("subactivity_id")
    @Expose
    public String subactivity_id;
    @SerializedName("location_id")
    @Expose
    public String location_id;
    @SerializedName("zone_id")
    @Expose
    public String zone_id;
    @SerializedName("dma_id")
    @Expose
    public String dma_id;
    @SerializedName("address")
    @Expose
    public String address;
    @SerializedName("landmark")
    @Expose
    public String landmark;
    /**
     * Primitive doubles, so unlike the String fields the coordinates can never be null in the
     * body.
     */
    @SerializedName("latitude")
    @Expose
    public double latitude;
    @SerializedName("longitude")
    @Expose
    public double longitude;
    @SerializedName("remark")
    @Expose
    public String remark;

    /**
     * Eleven of the thirteen parameters are Strings, so swapping two of them still compiles. The
     * order is user, town, main activity, activity, subactivity, location, zone, DMA, address,
     * landmark, latitude, longitude, remark.
     */
    public AddProgressRequest(String user_id, String town_id, String mainactivity_id, String activity_id,
                              String subactivity_id, String location_id, String zone_id, String dma_id,
                              String address, String landmark, double latitude, double longitude, String remark) {
        this.user_id = user_id;
        this.town_id = town_id;
        this.mainactivity_id = mainactivity_id;
        this.activity_id = activity_id;
        this.subactivity_id = subactivity_id;
        this.location_id = location_id;
        this.zone_id = zone_id;
        this.dma_id = dma_id;
        this.address = address;
        this.landmark = landmark;
        this.latitude = latitude;
        this.longitude = longitude;
        this.remark = remark;
    }
}
