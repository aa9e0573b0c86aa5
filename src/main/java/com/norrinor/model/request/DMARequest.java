/*
 * Request body that sends a single zone id under the key zone_id.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DMARequest {

    @SerializedName("zone_id")
    @Expose
    public String zone_id;

    public DMARequest(String zone_id) {
        this.zone_id = zone_id;
    }
}
