package com.talvolor.goodreadingteacher.utils.im;

import android.util.Log;

import com.tencent.imsdk.TIMUserConfig;

/**
 * Step in building the IM user config that records, in the log, that the config is ready.
 */
public class ImLogConfigurator {

    private static final String TAG = "ImLogConfigurator";
    private static ImLogConfigurator instance;

    public static ImLogConfigurator getInstance() {
        if (instance == null) {
            instance = new ImLogConfigurator();
        }
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        Log.i(TAG, "IM user config ready");
        return config;
    }
}
