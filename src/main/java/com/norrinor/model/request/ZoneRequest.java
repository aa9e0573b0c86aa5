/*
 * Request body that sends a single town id under the key town_id.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ZoneRequest {

    @SerializedName("town_id")
    @Expose
    public String town_id;

    public ZoneRequest(String town_id) {
        this.town_id = town_id;
    }
}
