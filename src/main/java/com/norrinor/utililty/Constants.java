/*
 * Shared constants: a log tag, request header values, storage keys, server URLs and nested request
 * codes.
 */
package com.norrinor.utililty;

/**
 * Interface fields are implicitly public, static and final, so callers read them as
 * Constants.NAME.
 */
public interface Constants {
    String TAG = "NorriNorApp";

    String HEADER_APP_VERSION = "1.0";
    String HEADER_DEVICE_OS = "android";
    String HEADER_LANGUAGE = "en";

    String KEY_IS_LOGGED_IN = "is_logged_in";
    String KEY_WEB_PAGE = "web_page_key";
    String KEY_USER_NAME = "name";
    String KEY_USER_MOBILE = "mobile";
    String KEY_USER_EMAIL = "email";
    String KEY_USER_ID = "id";
    String IS_USER_LOGIN = "is_exists";
    String END_ENG_ROLE_ID = "7";

    String BASE_URL = "https://www.app-server.example";
    /**
     * Both image URLs end with a slash, so a file name can be appended directly.
     */
    String BASE_IMAGES_URL = "https://www.app-server.example/uploads/complaint_images/";
    String BASE_PROGRESS_IMAGES_URL = "https://www.app-server.example/uploads/progress_images/";

    /**
     * The three codes are distinct ints from 0 to 2.
     */
    interface RequestCode {
        int SEND_UPDATE = 0;
        int ASSIGNED_COMPLAINT = 1;
        int PROGRESS_STATUS = 2;
    }
}
