package com.norrinor;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.norrinor.api.ApiService;
import com.norrinor.utililty.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: starts Firebase and holds the one Retrofit client of the app.
 */
public class NorriNor extends Application {

    /**
     * System property that points the app at another server, such as a local one in tests and
     * runs; without it the app talks to Constants.BASE_URL.
     */
    public static final String PROPERTY_BASE_URL = "norrinor.baseUrl";

    private ApiService mApiService;

    @Override
    public void onCreate() {
        super.onCreate();
        // The library's init provider does this on a device; hosts that run no providers need it
        // here.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
    }

    public ApiService getApiService() {
        // Built on the first call and reused after. The base URL is read at that moment, so
        // setting the property later has no effect.
        if (mApiService == null) {
            mApiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty(PROPERTY_BASE_URL, Constants.BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return mApiService;
    }
}
