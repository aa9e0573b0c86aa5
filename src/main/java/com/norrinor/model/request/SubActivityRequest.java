/*
 * Request body carrying a single activity id, serialized by Gson under the key activity_id.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubActivityRequest {

    @SerializedName("activity_id")
    @Expose
    public String activity_id;

    public SubActivityRequest(String activity_id) {
        this.activity_id = activity_id;
    }
}
