// Plain stand-in helper for the Tencent IM SDK (com.tencent.imsdk, not served; the service can't be had here): logs
// what was asked and answers every callback, on the main thread, with an error: nothing is logged in, joined or sent.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class Unavailable {
    public static final int CODE = -1;
    public static final String DESC = "Tencent IM is not available on this machine";

    public static void fail(String asked, final TIMCallBack callBack) {
        Log.i("TIMStandIn", asked + ": " + DESC);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(CODE, DESC);
            }
        });
    }

    public static void fail(String asked, final TIMValueCallBack<?> callBack) {
        Log.i("TIMStandIn", asked + ": " + DESC);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(CODE, DESC);
            }
        });
    }
}
