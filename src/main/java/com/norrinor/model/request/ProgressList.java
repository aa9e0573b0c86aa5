/*
 * Request body for progress lookups by user, optionally narrowed by an id.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgressList {

    @SerializedName("user_id")
    @Expose
    public String user_id;

    @SerializedName("id")
    @Expose
    public String id;

    /**
     * Leaves id null when only the user is known.
     */
    public ProgressList(String user_id) {
        this.user_id = user_id;
    }

    public ProgressList(String user_id, String id) {
        this.user_id = user_id;
        this.id = id;
    }
}
