/*
 * Reacts to Firebase Instance ID token refreshes by reading the new token and posting it to the
 * app's API service along with the user id kept in default shared preferences. onTokenRefresh
 * hands the token to updateFCMToken, which enqueues an asynchronous Retrofit call. The callback
 * logs the server's reply on success and prints the stack trace on failure, so nothing is retried
 * or stored locally.
 */
package com.norrinor.fcm;

import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.norrinor.NorriNor;
import com.norrinor.api.response.BaseResponse;
import com.norrinor.utililty.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppFireBaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "FirebasePush";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Logs only whether a token exists, never the token value itself.
        Log.d(TAG, "Refreshed token received: " + (refreshedToken != null));
        updateFCMToken(refreshedToken);
    }

    /**
     * Sends the token to the backend with the signed-in user's id; the result is only logged.
     */
    private void updateFCMToken(String fcmToken) {
        // Falls back to an empty string when no user id has been saved, and the request is still
        // sent.
        String auth_key = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.KEY_USER_ID, "");
        ((NorriNor) getApplicationContext()).getApiService().updateFCMToken(auth_key,fcmToken).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    Log.d(TAG,response.body().reply);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
