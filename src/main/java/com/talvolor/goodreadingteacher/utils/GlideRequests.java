/*
 * RequestManager subclass that hands out GlideRequest builders: as() creates them, and asBitmap,
 * asDrawable and the load overloads cast the inherited results to GlideRequest. setRequestOptions
 * makes sure the stored default options are a GlideRequestOptions, wrapping any other
 * RequestOptions into a new one. GlideHelper.with casts Glide.with's result to this class.
 */
package com.talvolor.goodreadingteacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle,
                  RequestManagerTreeNode requestTracker,
                  Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    public RequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        // Forwards to applyDefaultOptions, which calls the super method, so the two do not call
        // each other in a loop.
        return applyDefaultOptions(requestOptions);
    }

    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // The inherited fields glide and context are passed as the first and last constructor
        // arguments, and this order must match GlideRequest's constructor.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    public GlideRequests applyDefaultOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // This cast and the ones below hold only while the inherited methods build their builders
        // through as(), which this class makes return GlideRequest.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object o) {
        return (GlideRequest<Drawable>) super.load(o);
    }

    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            // Options that are already the typed class are stored as they are.
            super.setRequestOptions(requestOptions);
        } else {
            // Any other options are copied into a fresh GlideRequestOptions through apply, so the
            // object the caller passed is not the one stored.
            super.setRequestOptions(new GlideRequestOptions().withOptionsApplied(requestOptions));
        }
    }
}
