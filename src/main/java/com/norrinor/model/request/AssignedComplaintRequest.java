/*
 * Request body that assigns a complaint to another user with a priority and a comment, sent on
 * behalf of the acting user_id.
 */
package com.norrinor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedComplaintRequest {

    @SerializedName("user_id")
    @Expose
    public String user_id;
    @SerializedName("complaint_id")
    @Expose
    public String complaint_id;
    @SerializedName("assigned_user_id")
    @Expose
    public String assigned_user_id;
    @SerializedName("priority")
    @Expose
    public String priority;
    @SerializedName("comment")
    @Expose
    public String comment;

    /**
     * The second parameter, named id, fills the complaint_id key; there is no id field.
     */
    public AssignedComplaintRequest(String user_id, String id, String assigned_user_id, String priority, String comment) {
        this.user_id = user_id;
        this.complaint_id = id;
        this.assigned_user_id = assigned_user_id;
        this.priority = priority;
        this.comment = comment;
    }
}
