/*
 * Request body for user feedback with a numeric rating and a comment.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackRequest {

    @SerializedName("user_id")
    @Expose
    public String user_id;

    /**
     * Primitive float, so the rating can never be null in the body.
     */
    @SerializedName("rating")
    @Expose
    public float rating;

    @SerializedName("comment")
    @Expose
    public String comment;

    public FeedbackRequest(String user_id, float rating, String comment) {
        this.user_id = user_id;
        this.rating = rating;
        this.comment = comment;
    }
}
