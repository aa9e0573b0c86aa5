/*
 * Gson model for a response whose "data" JSON object becomes a string-to-string map, added to the
 * fields inherited from BaseResponse.
 */
package com.norrinor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrinor.api.response.BaseResponse;

import java.util.HashMap;

public class AssignedUserListResponse extends BaseResponse {

    @SerializedName("data")
    @Expose
    public HashMap<String,String> data;

}
