/*
 * Request body for lookups by user, optionally narrowed by an id.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ComplaintRequest {

    @SerializedName("user_id")
    @Expose
    public String user_id;

    @SerializedName("id")
    @Expose
    public String id;

    /**
     * Leaves id null, for calls that need only the user.
     */
    public ComplaintRequest(String user_id) {
        this.user_id = user_id;
    }

    public ComplaintRequest(String user_id, String id) {
        this.user_id = user_id;
        this.id = id;
    }
}
