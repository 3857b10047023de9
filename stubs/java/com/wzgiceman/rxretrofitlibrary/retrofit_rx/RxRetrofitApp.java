// Stand-in for the RxRetrofit library's app setup (com.wzgiceman.rxretrofitlibrary.retrofit_rx, not served),
// written from the app's caller (TeacherApplication): it keeps the application for the network and download
// stand-ins (toasts, stored download records) and the debug flag (errors are logged when set).
package com.wzgiceman.rxretrofitlibrary.retrofit_rx;

import android.app.Application;

public class RxRetrofitApp {

    private static Application application;
    private static boolean debug;

    /** Init: the application and whether to log failures. */
    public static void init(Application app, boolean isDebug) {
        application = app;
        debug = isDebug;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isDebug() {
        return debug;
    }
}
