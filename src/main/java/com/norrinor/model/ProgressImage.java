/*
 * Gson model for one progress image holding the image string and its progress id; only the image
 * has accessors.
 */
package com.norrinor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgressImage {

    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("progress_id")
    @Expose
    public Integer progressId;


    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
