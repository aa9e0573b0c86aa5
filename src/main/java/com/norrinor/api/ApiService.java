/*
 * Declares the app's HTTP calls as Retrofit methods. Each one is a POST to a fixed path and
 * returns a Call, which sends nothing until the caller runs execute or enqueue on it. Most methods
 * take one request object as @Body, which the Retrofit instance's converter serializes. One method
 * sends form fields, one sends no parameters, and two send multipart uploads of files plus a part
 * named DRA. Response types differ per endpoint: single-object wrappers, array wrappers and
 * AssignedUserListResponse for list lookups.
 */
package com.norrinor.api;

import com.norrinor.api.response.BaseResponse;
import com.norrinor.api.response.JsonArrayResponse;
import com.norrinor.api.response.JsonObjectResponse;
import com.norrinor.model.AssignedUserListResponse;
import com.norrinor.model.Complaint;
import com.norrinor.model.StatusReportResponse;
import com.norrinor.model.User;
import com.norrinor.model.request.ActivityRequest;
import com.norrinor.model.request.AssignedComplaintRequest;
import com.norrinor.model.request.AssignedUserListRequest;
import com.norrinor.model.request.ChangePasswordRequest;
import com.norrinor.model.request.ComplaintRequest;
import com.norrinor.model.request.DMARequest;
import com.norrinor.model.request.FeedbackRequest;
import com.norrinor.model.request.ForgotPasswordRequest;
import com.norrinor.model.request.LoginRequest;
import com.norrinor.model.request.ProfileRequest;
import com.norrinor.model.request.ProgressList;
import com.norrinor.model.request.SubActivityRequest;
import com.norrinor.model.request.VerifyOtpRequest;
import com.norrinor.model.request.ZoneRequest;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiService {

    /**
     * The only method that declares a JSON content type; the User object is sent as the request
     * body.
     */
    @Headers("Content-type: application/json")
    @POST("/norrinor/register")
    Call<JsonObjectResponse<User>> register(@Body User user);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/norrinor/signin")
    Call<JsonObjectResponse<User>> login(@Body LoginRequest loginRequest);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/norrinor/register")
    @FormUrlEncoded
    Call<BaseResponse> updateFCMToken(@Field("login_token") String user_id,
                                      @Field("device_token") String device_token);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/norrinor/change_password")
    Call<JsonObjectResponse<User>> userChangePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * Typed as AssignedUserListResponse, the same result type used by the user, activity,
     * sub-activity, town, DMA and zone list calls.
     */
    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/norrinor/assignComplaint")
    Call<AssignedUserListResponse> assignComplaint(@Body AssignedComplaintRequest assignedComplaintRequest);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/norrinor/userprofile")
    Call<JsonObjectResponse<User>> userProfile(@Body ProfileRequest profileRequest);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/norrinor/feedback")
    Call<JsonObjectResponse<User>> feedback(@Body FeedbackRequest feedbackRequest);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/norrinor/forgot_password")
    Call<JsonObjectResponse<User>> forgot_password(@Body ForgotPasswordRequest forgotPasswordRequest);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/norrinor/assignuserlist")
    Call<AssignedUserListResponse> getUserList(@Body AssignedUserListRequest assignedUserListRequest);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/norrinor/verifyotp")
    Call<JsonObjectResponse<User>> verifyOtp(@Body VerifyOtpRequest verifyOtpRequest);

    /**
     * Both complaintlist and complaintdetails take a ComplaintRequest and return
     * JsonArrayResponse<Complaint>, so a single complaint's details also arrive as an array.
     */
    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/norrinor/complaintlist")
    Call<JsonArrayResponse<Complaint>> getComplaintList(@Body ComplaintRequest complaintRequest);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/norrinor/complaintdetails")
    Call<JsonArrayResponse<Complaint>> complaintDetail(@Body ComplaintRequest complaintDetailRequest);

    /**
     * Calls from here on target paths under /progress rather than /norrinor. The ProgressList
     * request type is also the body for progressDetail and getTownList.
     */
    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/progress/progresslist")
    Call<JsonArrayResponse<StatusReportResponse>> getProgressList(@Body ProgressList progressListRequest);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("progress/progressdetails")
    Call<JsonArrayResponse<StatusReportResponse>> progressDetail(@Body ProgressList progressListRequest);

    /**
     * Uses the same path as getActivityList but takes no parameters, so Retrofit posts an empty
     * body.
     */
    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/progress/activitylist")
    Call<AssignedUserListResponse> getMainActivityList();

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/progress/activitylist")
    Call<AssignedUserListResponse> getActivityList(@Body ActivityRequest activityRequest);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/progress/getUsertownlist")
    Call<AssignedUserListResponse> getTownList(@Body ProgressList progressListRequest);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/progress/subactivitylist")
    Call<AssignedUserListResponse> getSubActivityList(@Body SubActivityRequest subActivityRequest);

    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/progress/getdmabyzone")
    Call<AssignedUserListResponse> getDmaList(@Body DMARequest dmaRequest);

    @Multipart
    @POST("/norrinor/addcomplaint")
    Call<JsonObjectResponse<Complaint>> addComplaintList(@Part MultipartBody.Part[] file,
                                                         @Part("DRA") RequestBody dRA);
    /**
     * Has the same multipart layout as addComplaintList, with file parts plus a DRA part, but
     * posts to /progress/addprogress. It is also typed as JsonObjectResponse<Complaint>.
     */
    @Multipart
    @POST("/progress/addprogress")
    Call<JsonObjectResponse<Complaint>> addProgress(@Part MultipartBody.Part[] file,
                                                         @Part("DRA") RequestBody dRA);

    /**
     * Takes a ZoneRequest body and, like getDmaList and getTownList, returns an
     * AssignedUserListResponse.
     */
    @Headers("content-type:application/x-www-form-urlencoded")
    @POST("/progress/zonelist")
    Call<AssignedUserListResponse> getZoneList(@Body ZoneRequest zoneRequest);
}
