/*
 * Reports device and app facts: an installation id, the phone brand and model, the app version
 * name and whether the app is debuggable. The installation id is a random UUID written once to a
 * file in the app's internal files directory and cached in a static field, so it stays the same
 * until the app's data is cleared. The version and debug checks both look up the app's own package
 * through getPackageName2 and the PackageManager.
 */
package com.talvolor.goodreadingteacher.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.talvolor.goodreadingteacher.TeacherApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * 获取设备信息哦
 *
 */
public class DeviceInfo {
    /**
     * Cached after the first read; only touched inside the synchronized getInstallationId.
     */
    private static String installationId = null;

    /**
     * 获取设备唯一标识符（安装时生成的唯一标识符）
     * @param context
     *            上下文
     * @return 安装时生成的唯一标识符
     */
    public static synchronized String getInstallationId(Context context) {
        // Creating and then reading the file inside one synchronized call lets concurrent first
        // callers all see a single id; any I/O failure is rethrown as an unchecked exception.
        if (installationId == null) {
            File installationFile = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installationFile.exists()) {
                    writeInstallationFile(installationFile);
                }
                installationId = readInstallationFile(installationFile);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return installationId;
    }

    private static String readInstallationFile(File installation) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installation, "r");
        // Reads the whole file; the id is an ASCII UUID string, so decoding with the default
        // charset yields the same 36 characters that were written.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeInstallationFile(File installation) throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        try {
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
        } finally {
            out.close();
        }
    }

    /**
     * 获取手机品牌
     */
    public static String getBrand(Context mContext) {
        String brand = "未知";
        try {
            brand = android.os.Build.BRAND;
        } catch (Exception e) {
        }
        return brand;
    }

    public static String getAppVersionName() {
        return getVersionName(getPackageName2());

    }

    public static String getVersionName(String pkgName) {

        String strVerName = null;

        // Blank package names and unknown packages both yield null instead of a version name.
        if (isBlank(pkgName)) {
            return strVerName;
        }

        try {

            PackageInfo pkgInfo = TeacherApplication.getInstance().getPackageManager().getPackageInfo(pkgName, 0);
            if (pkgInfo != null) {
                strVerName = pkgInfo.versionName;
            }

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }
        return strVerName;
    }

    private static boolean isBlank(String str) {

        if (str == null) {

            return true;

        } else {
            // Any non-whitespace character ends the scan with false; an empty or all-whitespace
            // string returns true.
            int strLen = str.length();
            for (int i = 0; i < strLen; i++) {
                if ((!Character.isWhitespace(str.charAt(i)))) {
                    return false;

                }
            }
            return true;
        }
    }

    public static String getDeviceModel() {
        String model = Build.MODEL;
        if (model != null) {
            // Removes every whitespace character, so a model reported as "AB 12 C" becomes
            // "AB12C"; a null model becomes an empty string.
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }

    public static boolean isDebuggable() {
        boolean isDebuggable = false;
        if (!isBlank(getPackageName2())) {
            try {
                ApplicationInfo appInfo = TeacherApplication.getInstance().getPackageManager().getApplicationInfo(getPackageName2(), 0);
                // True only when the installed app carries FLAG_DEBUGGABLE, which debug builds
                // normally set.
                if ((appInfo!=null)&&(ApplicationInfo.FLAG_DEBUGGABLE & appInfo.flags) != 0) {
                    isDebuggable = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return isDebuggable;
    }

    public static String getPackageName2() {
        return TeacherApplication.getInstance().getPackageName();
    }
}
