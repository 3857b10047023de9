// Plain stand-in for JPush's cn.jpush.android.api.JPushInterface (not served; the service can't be had here): logs
// what was asked; the device is never registered (empty registration ID) and setting an alias answers with an error.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushStandIn";
    private static final String UNAVAILABLE = "JPush is not available on this machine";

    public static void setDebugMode(boolean debug) {
        Log.i(TAG, "setDebugMode " + debug);
    }

    public static void init(Context context) {
        Log.i(TAG, "init: " + UNAVAILABLE);
    }

    public static String getRegistrationID(Context context) {
        Log.i(TAG, "getRegistrationID: not registered, " + UNAVAILABLE);
        return "";
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        Log.i(TAG, "setAliasAndTags " + alias + " " + tags + ": " + UNAVAILABLE);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(-1, alias, tags);
            }
        });
    }
}
