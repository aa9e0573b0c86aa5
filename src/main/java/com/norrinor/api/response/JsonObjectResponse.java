/*
 * Reads the envelope plus a single "data" JSON object as T.
 */
package com.norrinor.api.response;

import com.google.gson.annotations.SerializedName;

public class JsonObjectResponse<T> extends BaseResponse {



    @SerializedName("data")
    public T object;


}
