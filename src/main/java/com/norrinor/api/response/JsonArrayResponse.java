/*
 * Reads the envelope plus a "data" JSON array into a typed list.
 */
package com.norrinor.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonArrayResponse<T> extends BaseResponse {

    @SerializedName("data")
    public List<T> list;

}
