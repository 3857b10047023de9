/*
 * Typed Glide request builder that GlideRequests creates through as(), so fluent chains keep
 * returning GlideRequest<T> instead of a plain RequestBuilder. The inherited apply, load and
 * thumbnail overrides each forward to a named method that calls the super version and casts the
 * result. placeholder, error, signature and transform instead store a GlideRequestOptions into the
 * inherited requestOptions field and return this same builder.
 */
package com.talvolor.goodreadingteacher.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so code outside this package gets instances only through GlideRequests.as,
     * which supplies its own glide and context.
     */
    GlideRequest(Glide glide, RequestManager requestManager,
                 Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * copyRequest calls super.clone(), not this.clone(), so this override does not recurse into itself.
     */
    @Override
    @CheckResult
    public RequestBuilder clone() {
        return copyRequest();
    }

    @CheckResult
    public GlideRequest<TranscodeType> applyRequestOptions(@NonNull RequestOptions options) {
        // The cast throws ClassCastException if super.apply returns a builder of another class;
        // callers keep the TranscodeType they started with.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @CheckResult
    public GlideRequest<TranscodeType> thumbnailScale(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @CheckResult
    public GlideRequest<TranscodeType> thumbnailObject(@Nullable Object o) {
        // Sets the model through super.load(Object); the load(Object) override below routes here,
        // as load(String) routes to thumbnailUrl.
        return (GlideRequest<TranscodeType>) super.load(o);
    }

    @CheckResult
    public GlideRequest<TranscodeType> thumbnailUrl(@Nullable String url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    @CheckResult
    public RequestBuilder apply(@NonNull RequestOptions options) {
        // There is no loop: applyRequestOptions calls super.apply, not this override.
        return applyRequestOptions(options);
    }

    @Override
    @CheckResult
    public RequestBuilder load(@Nullable String url) {
        return thumbnailUrl(url);
    }

    @Override
    @CheckResult
    public RequestBuilder thumbnail(float sizeMultiplier) {
        return thumbnailScale(sizeMultiplier);
    }

    @Override
    @CheckResult
    public RequestBuilder load(@Nullable Object o) {
        return thumbnailObject(o);
    }

    /**
     * If the current options are already a GlideRequestOptions, the typed setter is used directly.
     * Otherwise requestOptions is first copied into a new GlideRequestOptions. In both cases the result
     * replaces field requestOptions and this same request is returned.
     */
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resId) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).withPlaceholderRes(resId);
        } else {
            requestOptions = new GlideRequestOptions().withOptionsApplied(requestOptions).withPlaceholderRes(resId);
        }
        return this;
    }

    /**
     * Same pattern as placeholder, using withFallbackRes, which calls super.error(int).
     */
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resId) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).withFallbackRes(resId);
        } else {
            requestOptions = new GlideRequestOptions().withOptionsApplied(requestOptions).withFallbackRes(resId);
        }
        return this;
    }

    /**
     * Uses the same instanceof branch as placeholder and ends in withSignature, which calls
     * RequestOptions.signature.
     */
    @CheckResult
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).withSignature(signature);
        } else {
            requestOptions = new GlideRequestOptions().withOptionsApplied(requestOptions).withSignature(signature);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        // Uses the same pattern with withTransformation; ImageLoader passes its RoundedCorners
        // transformations through here.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).withTransformation(transformation);
        } else {
            requestOptions = new GlideRequestOptions().withOptionsApplied(requestOptions).withTransformation(transformation);
        }
        return this;
    }

    @CheckResult
    public GlideRequest<TranscodeType> copyRequest() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
