/*
 * Converts between dp, sp and pixels using the application's current display metrics.
 */
package com.talvolor.goodreadingteacher.utils;

import com.talvolor.goodreadingteacher.TeacherApplication;

public final class DensityUtils {

    public static int dpToPx(float dpValue) {
        final float scale = TeacherApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: at density 1.5, 15dp gives 22.5 + 0.5 =
        // 23 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int pxToDp(float pxValue) {
        final float scale = TeacherApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int spToPx(float spValue) {
        // scaledDensity also includes the user's font size setting.
        final float scale = TeacherApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (scale * spValue + 0.5f);
    }
}
