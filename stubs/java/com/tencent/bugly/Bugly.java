// Plain stand-in for the Bugly crash-report SDK: the real one uploads reports to its own servers, which no run of
// this project may reach, so init only records that it was asked.
package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

public class Bugly {
    public static void init(Context context, String appId, boolean debug) {
        Log.i("Bugly", "init asked for app " + appId + ", debug " + debug + "; crash reports stay on this machine");
    }
}
