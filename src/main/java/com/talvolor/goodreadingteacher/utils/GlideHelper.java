package com.talvolor.goodreadingteacher.utils;

import android.content.Context;

import com.b.a.e_2;

public final class GlideHelper {

    public static GlideRequests with(Context context) {
        // The cast throws ClassCastException unless e_2.b returns a GlideRequests instance.
        return (GlideRequests) e_2.b(context);
    }
}
