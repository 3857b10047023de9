package com.talvolor.goodreadingteacher.utils;

import android.widget.Toast;

import com.talvolor.goodreadingteacher.TeacherApplication;

public final class ToastUtils {

    /**
     * Shows a short toast on the application context.
     */
    public static void show(String text) {
        Toast.makeText(TeacherApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
