/*
 * Request body carrying only a parent id, serialized by Gson under the key parent_id.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivityRequest {

    @SerializedName("parent_id")
    @Expose
    public String parent_id;

    public ActivityRequest(String parent_id) {
        this.parent_id = parent_id;
    }
}
