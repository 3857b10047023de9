package com.talvolor.goodreadingteacher.utils;

import android.os.Environment;

public final class Constants {

    /**
     * The server's address, read from the system property api.base.url.
     */
    public static final String API_BASE_URL = System.getProperty("api.base.url", "http://localhost:8080/");

    /**
     * The folder for the app's own files (photos taken or cropped before upload).
     */
    public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/teacher";
}
