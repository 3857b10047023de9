package com.talvolor.goodreadingteacher.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    public static GlideRequests with(Context context) {
        // The cast throws ClassCastException unless Glide.with returns a GlideRequests instance.
        return (GlideRequests) Glide.with(context);
    }
}
