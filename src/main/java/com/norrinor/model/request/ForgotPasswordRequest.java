/*
 * Request body holding only the username, sent under the key username.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordRequest {

    @SerializedName("username")
    @Expose
    public String username;

    public ForgotPasswordRequest(String username) {
        this.username = username;
    }
}
