// Stand-in for the RxRetrofit library's download record store (DbDownUtil, not served), written from the app's
// callers: a() is the single store, a(key) finds a record (null when none), a(record) saves or updates it.
// Records are kept in memory and as JSON in the application's "down_info" SharedPreferences, so a finished
// download is still known after a restart.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.d;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class c {

    private static final c INSTANCE = new c();

    private final Map<String, com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.c> records = new HashMap<>();

    public static c a() {
        return INSTANCE;
    }

    public synchronized com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.c a(String key) {
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.c record = records.get(key);
        SharedPreferences prefs = prefs();
        if (record == null && prefs != null && prefs.contains(key)) {
            record = new Gson().fromJson(prefs.getString(key, null),
                    com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.c.class);
            records.put(key, record);
        }
        return record;
    }

    public synchronized void a(com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.c record) {
        records.put(record.getKey(), record);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(record.getKey(), new Gson().toJson(record)).apply();
        }
    }

    private static SharedPreferences prefs() {
        Application app = com.wzgiceman.rxretrofitlibrary.retrofit_rx.a_2.getApplication();
        return app == null ? null : app.getSharedPreferences("down_info", Context.MODE_PRIVATE);
    }
}
