package com.talvolor.goodreadingteacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.b.a.e_2;

/**
 * Each chain step casts its super result to GlideRequest, so TranscodeType is kept through the
 * whole chain.
 */
public class GlideRequest<TranscodeType> extends com.b.a.k<TranscodeType> implements Cloneable {
    /**
     * GlideRequests.as creates instances through this package-private constructor.
     */
    GlideRequest(e_2 glide, com.b.a.l requestManager,
                 Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * copyRequest calls super.b(), not this.b(), so this override does not recurse into itself.
     */
    @Override
    @CheckResult
    public com.b.a.k b() {
        return copyRequest();
    }

    @CheckResult
    public GlideRequest<TranscodeType> applyRequestOptions(@NonNull com.b.a.g.e options) {
        return (GlideRequest<TranscodeType>) super.a(options);
    }

    @CheckResult
    public GlideRequest<TranscodeType> thumbnailScale(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
    }

    @CheckResult
    public GlideRequest<TranscodeType> thumbnailObject(@Nullable Object o) {
        return (GlideRequest<TranscodeType>) super.a(o);
    }

    @CheckResult
    public GlideRequest<TranscodeType> thumbnailUrl(@Nullable String url) {
        return (GlideRequest<TranscodeType>) super.a(url);
    }

    /**
     * The overrides below route base-type calls to the named typed methods, so both entry points
     * do the same thing.
     */
    @Override
    @CheckResult
    public com.b.a.k a(@NonNull com.b.a.g.e options) {
        return applyRequestOptions(options);
    }

    @Override
    @CheckResult
    public com.b.a.k a(@Nullable String url) {
        return thumbnailUrl(url);
    }

    @Override
    @CheckResult
    public com.b.a.k a(float sizeMultiplier) {
        return thumbnailScale(sizeMultiplier);
    }

    @Override
    @CheckResult
    public com.b.a.k a(@Nullable Object o) {
        return thumbnailObject(o);
    }

    /**
     * If the current options are already a GlideRequestOptions, the typed setter is used directly.
     * Otherwise b is first copied into a new GlideRequestOptions. In both cases the result
     * replaces field b and this same request is returned.
     */
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resId) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withPlaceholderRes(resId);
        } else {
            b = new GlideRequestOptions().withOptionsApplied(b).withPlaceholderRes(resId);
        }
        return this;
    }

    /**
     * Same pattern as placeholder, using withFallbackRes, which calls super.b(int).
     */
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resId) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withFallbackRes(resId);
        } else {
            b = new GlideRequestOptions().withOptionsApplied(b).withFallbackRes(resId);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull com.b.a.c.h signature) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withSignature(signature);
        } else {
            b = new GlideRequestOptions().withOptionsApplied(b).withSignature(signature);
        }
        return this;
    }

    /**
     * Same pattern as placeholder. Only Bitmap transformations are accepted.
     */
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull com.b.a.c.m<Bitmap> transformation) {
        if (a() instanceof GlideRequestOptions) {
            b = ((GlideRequestOptions) a()).withTransformation(transformation);
        } else {
            b = new GlideRequestOptions().withOptionsApplied(b).withTransformation(transformation);
        }
        return this;
    }

    /**
     * clone and b() both end in copyRequest, so they give the same kind of copy.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return copyRequest();
    }

    @CheckResult
    public GlideRequest<TranscodeType> copyRequest() {
        return (GlideRequest<TranscodeType>) super.b();
    }
}
