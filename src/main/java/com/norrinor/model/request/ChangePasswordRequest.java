/*
 * Carries the user id with the old and new passwords, which Gson serialises under the names
 * user_id, old_password and new_password; the constructor sets all three at once.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for changing a user's password.
 */
public class ChangePasswordRequest {

    @SerializedName("user_id")
    @Expose
    public String user_id;

    @SerializedName("old_password")
    @Expose
    public String old_password;

    @SerializedName("new_password")
    @Expose
    public String new_password;

    public ChangePasswordRequest(String user_id, String old_password, String new_password) {
        this.user_id = user_id;
        this.old_password = old_password;
        this.new_password = new_password;
    }
}
