/*
 * Request body that pairs a user id with a name, both required by its only constructor.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileRequest {

    @SerializedName("user_id")
    @Expose
    public String user_id;

    @SerializedName("name")
    @Expose
    public String name;

    public ProfileRequest(String user_id, String name) {
        this.user_id = user_id;
        this.name = name;
    }
}
