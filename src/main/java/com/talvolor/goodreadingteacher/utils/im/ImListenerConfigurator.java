package com.talvolor.goodreadingteacher.utils.im;

import android.util.Log;

import com.tencent.imsdk.TIMUserConfig;

/**
 * Step in building the IM user config: the caller sets the status, connection and group
 * listeners on the config before handing it here, so nothing is replaced.
 */
public class ImListenerConfigurator {

    private static final String TAG = "ImListenerConfigurator";
    private static ImListenerConfigurator instance;

    public static ImListenerConfigurator getInstance() {
        if (instance == null) {
            instance = new ImListenerConfigurator();
        }
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        Log.i(TAG, "IM listeners configured");
        return config;
    }
}
