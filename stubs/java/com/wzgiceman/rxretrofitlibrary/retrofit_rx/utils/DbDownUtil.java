// Stand-in for the RxRetrofit library's download record store (DbDownUtil, not served), written from the app's
// callers: getInstance() is the single store, queryDownBy(key) finds a record (null when none), save(record)
// saves or updates it.
// Records are kept in memory and as JSON in the application's "down_info" SharedPreferences, so a finished
// download is still known after a restart.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DbDownUtil {

    private static final DbDownUtil INSTANCE = new DbDownUtil();

    private final Map<String, com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo> records = new HashMap<>();

    public static DbDownUtil getInstance() {
        return INSTANCE;
    }

    public synchronized com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo queryDownBy(String key) {
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo record = records.get(key);
        SharedPreferences prefs = prefs();
        if (record == null && prefs != null && prefs.contains(key)) {
            record = new Gson().fromJson(prefs.getString(key, null),
                    com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo.class);
            records.put(key, record);
        }
        return record;
    }

    public synchronized void save(com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo record) {
        records.put(record.getKey(), record);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(record.getKey(), new Gson().toJson(record)).apply();
        }
    }

    private static SharedPreferences prefs() {
        Application app = com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxRetrofitApp.getApplication();
        return app == null ? null : app.getSharedPreferences("down_info", Context.MODE_PRIVATE);
    }
}
