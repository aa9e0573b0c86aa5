/*
 * Request body pairing an id with the one-time code entered for it, sent under the keys id and
 * otp.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpRequest {

    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("otp")
    @Expose
    public String otp;

    public VerifyOtpRequest(String id, String otp) {
        this.id = id;
        this.otp = otp;
    }
}
