package com.talvolor.goodreadingteacher.utils.im;

import android.content.Context;

public final class SdkVersionChecker {

    /**
     * True when the app's IM SDK level meets the level the room asks for.
     */
    public static boolean check(Context context, int appSdkLevel, int requiredSdkLevel) {
        return appSdkLevel >= requiredSdkLevel;
    }
}
