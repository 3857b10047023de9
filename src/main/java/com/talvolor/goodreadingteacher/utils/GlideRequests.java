package com.talvolor.goodreadingteacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.b.a.e_2;

/**
 * The overrides route base-type calls to typed methods that return GlideRequest or GlideRequests.
 */
public class GlideRequests extends com.b.a.l {

    public GlideRequests(e_2 glide, com.b.a.d.h lifecycle,
                  com.b.a.d.m requestTracker,
                  Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    @Override
    @CheckResult
    public com.b.a.k a(Class resourceClass) {
        return as(resourceClass);
    }

    @Override
    @CheckResult
    public com.b.a.k a(@Nullable Object o) {
        return load(o);
    }

    @Override
    public com.b.a.l b(com.b.a.g.e requestOptions) {
        return applyDefaultOptions(requestOptions);
    }

    @Override
    @CheckResult
    public com.b.a.k f() {
        return asBitmap();
    }

    @Override
    @CheckResult
    public com.b.a.k g() {
        return asDrawable();
    }

    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // The inherited fields a and b are passed as the first and last constructor arguments, and
        // this order must match GlideRequest's constructor.
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    public GlideRequests applyDefaultOptions(com.b.a.g.e requestOptions) {
        return (GlideRequests) super.b(requestOptions);
    }

    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.f();
    }

    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.g();
    }

    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object o) {
        return (GlideRequest<Drawable>) super.a(o);
    }

    /**
     * The superclass always receives a GlideRequestOptions here. Any other options object is first
     * copied into a fresh one, so GlideRequest's instanceof checks find the subclass.
     */
    @Override
    protected void a(@NonNull com.b.a.g.e requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new GlideRequestOptions().withOptionsApplied(requestOptions));
        }
    }
}
