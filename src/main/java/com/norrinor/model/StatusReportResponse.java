/*
 * Gson model for one status report record, laid out as flat ids and names for its town, zone,
 * phase, activity, main activity and subactivity. It also carries the address, the approving user,
 * the coordinates and any attached progress images. Each @SerializedName repeats its field name
 * exactly.
 */
package com.norrinor.model;

import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrinor.base.BaseModel;

import java.util.List;

public class StatusReportResponse extends BaseModel implements Parcelable {

    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("town_id")
    @Expose
    public Integer town_id;

    @SerializedName("town_name")
    @Expose
    public String town_name;

    @SerializedName("zone_id")
    @Expose
    public Integer zone_id;

    @SerializedName("zone_name")
    @Expose
    public String zone_name;

    @SerializedName("phase_id")
    @Expose
    public Integer phase_id;

    @SerializedName("activity_name")
    @Expose
    public String activity_name;

    @SerializedName("activity_id")
    @Expose
    public Integer activity_id;

    /**
     * The JSON key is mainactivityid with no underscores, unlike the other id keys here.
     */
    @SerializedName("mainactivityid")
    @Expose
    public Integer mainactivityid;

    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("approvedby_user_id")
    @Expose
    public Integer approvedby_user_id;

    /**
     * Latitude and longitude arrive as strings, unlike the double coordinates sent in the request
     * models, so callers must parse them before using them as numbers.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;

    @SerializedName("longitude")
    @Expose
    public String longitude;

    @SerializedName("subactivity_name")
    @Expose
    public String subactivity_name;

    @SerializedName("progress_images")
    @Expose
    public List<ProgressImage> progress_images = null;
}
