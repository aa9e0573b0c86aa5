package com.norrinor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norrinor.base.BaseModel;

/**
 * The signed-in user; the sign-up and sign-in forms bind to it two-way, and it is sent as is to
 * register.
 */
public class User extends BaseModel {

    /**
     * A String here, unlike Complaint.id.
     */
    @SerializedName("id")
    @Expose
    public String id;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("mobile")
    @Expose
    public String mobile;

    /**
     * Serialized with the rest of the user wherever the object is sent.
     */
    @SerializedName("password")
    @Expose
    public String password;

    /**
     * The JSON key is device_token.
     */
    @SerializedName("device_token")
    @Expose
    public String deviceToken;
}
