/*
 * Request body that sends a single role id under the key role_id.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedUserListRequest {

    @SerializedName("role_id")
    @Expose
    public String role_id;

    public AssignedUserListRequest(String role_id) {
        this.role_id = role_id;
    }
}
