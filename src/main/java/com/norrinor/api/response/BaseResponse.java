/*
 * Maps the reply envelope Gson reads: a "reply" string and a "meta" object carrying update flags,
 * a version and a link, with the array and object subclasses adding the "data" payload.
 */
package com.norrinor.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @Expose
    @SerializedName("reply")
    public String reply;

    @Expose
    @SerializedName("meta")
    public Meta meta;


    class Meta {
        @Expose
        @SerializedName("force_update")
        private Boolean forceUpdate;
        @Expose
        @SerializedName("has_update")
        private Boolean hasUpdate;
        @Expose
        @SerializedName("version")
        private String version;
        @Expose
        @SerializedName("link")
        private String link;
    }

}
