/*
 * Wraps named private SharedPreferences files with string and boolean get, put and remove helpers,
 * keeping one wrapper per file name in a static map so repeated getInstance calls reuse it. The
 * short put and remove methods write with asynchronous apply, while the WithMode variants can
 * commit synchronously; lint's warning about commit is suppressed for the class.
 */
package com.talvolor.goodreadingteacher.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.util.SimpleArrayMap;

import com.talvolor.goodreadingteacher.TeacherApplication;

/**
 * SharedPreferences工具类
 */
@SuppressLint("ApplySharedPref")
public final class SharedPrefsUtils {

    /**
     * Keyed by the resolved file name, so getInstance with a blank name and with "spUtils" return
     * the same wrapper.
     */
    private static SimpleArrayMap<String, SharedPrefsUtils> instances = new SimpleArrayMap<>();

    private SharedPreferences prefs;

    /**
     * 获取实例，没有设置文件名，为默认
     */
    public static SharedPrefsUtils getInstance(String name){
        // Null, empty or whitespace-only names fall back to the spUtils file.
        if(isBlank(name)) {
            name = "spUtils";
        }
        SharedPrefsUtils prefsUtils = instances.get(name);
        if(prefsUtils == null) {
            prefsUtils = new SharedPrefsUtils(name);
            instances.put(name, prefsUtils);
        }
        return prefsUtils;
    }

    private SharedPrefsUtils(String name) {
        prefs = TeacherApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 保存单个值
     */
    public void putString2(@NonNull String key, @NonNull String value) {
        putStringWithMode(key, value, false);
    }

    /**
     * 采用 SharedPreferences 的提交模式保存单个值
     * @param isCommit 是否提交，true：同步提交，false：异步提交。
     */
    public void putStringWithMode(@NonNull String key, @NonNull String value, boolean isCommit) {
        // commit writes to disk on the calling thread and its success result is discarded; apply
        // updates memory at once and writes in the background.
        if(isCommit) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * 获取单个值
     */
    public String getString(@NonNull String key) {
        // A missing key reads as an empty string, so it cannot be told apart from a stored empty
        // value.
        return getStringWithDefault(key, "");
    }

    /**
     * 获取单个值
     */
    public String getStringWithDefault(@NonNull String key, @NonNull String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * 保存单个值
     */
    public void putBoolean2(@NonNull String key, boolean value) {
        putBooleanWithMode(key, value, false);
    }

    /**
     * 采用 SharedPreferences 的提交模式保存单个值
     * @param isCommit 是否提交，true：同步提交，false：异步提交。
     */
    public void putBooleanWithMode(@NonNull String key, boolean value, boolean isCommit) {
        if(isCommit) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * 获取单个值
     */
    public boolean getBoolean(@NonNull String key) {
        // A missing key reads as false.
        return getBooleanWithDefault(key, false);
    }

    /**
     * 获取单个值
     */
    public boolean getBooleanWithDefault(@NonNull String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    /**
     * 删除单个值
     */
    public void remove2(@NonNull String key) {
        removeWithMode(key, false);
    }

    /**
     * 采用 SharedPreferences 的提交模式删除值
     */
    public void removeWithMode(@NonNull String key, boolean isCommit) {
        // Same commit or apply choice as the put methods.
        if(isCommit) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().remove(key).apply();
        }
    }

    /**
     * Same blank test as DeviceInfo.isBlank: true for null or all-whitespace text.
     */
    private static boolean isBlank(String str) {
        if (str == null) {
            return true;
        } else {
            int strLen = str.length();
            for (int i = 0; i < strLen; i++) {
                if ((!Character.isWhitespace(str.charAt(i)))) {
                    return false;

                }
            }
            return true;
        }
    }

}
