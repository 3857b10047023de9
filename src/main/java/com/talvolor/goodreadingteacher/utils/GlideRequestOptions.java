/*
 * RequestOptions subclass in which every method calls the matching RequestOptions method and casts
 * the result back to GlideRequestOptions. The overrides keep the inherited signatures and return
 * type RequestOptions, while the final named methods return GlideRequestOptions so chains stay
 * typed without casts at the call site. GlideRequest and GlideRequests turn plain options into
 * this class with new GlideRequestOptions().withOptionsApplied(...) and then use the named
 * setters.
 */
package com.talvolor.goodreadingteacher.utils;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    @CheckResult
    public RequestOptions centerCrop() {
        // Each cast in this class throws ClassCastException if the super call hands back an object
        // that is not a GlideRequestOptions.
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    public RequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    public RequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    public RequestOptions circleCrop() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    public RequestOptions dontTransform() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    public RequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public RequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }
    @Override
    @CheckResult
    public RequestOptions dontAnimate() {
        return (GlideRequestOptions) super.dontAnimate();
    }

    @Override
    public RequestOptions lock() {
        return (GlideRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    public RequestOptions clone() {
        // copyOptions makes the same super.clone call and returns it typed.
        return (GlideRequestOptions) super.clone();
    }

    /**
     * onlyRetrieveFromCache(boolean) and skipMemoryCache(boolean) differ only by name.
     * withBooleanOption routes to onlyRetrieveFromCache(boolean) and withBooleanOverride to
     * skipMemoryCache(boolean), so mixing them up changes which super call runs.
     */
    @Override
    @CheckResult
    public RequestOptions onlyRetrieveFromCache(boolean isCacheable) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(isCacheable);
    }

    @Override
    @CheckResult
    public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    public RequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    /**
     * withPlaceholderRes maps to placeholder(int) and withFallbackRes to error(int). Swapping the
     * calls swaps which super method receives the resource.
     */
    @Override
    @CheckResult
    public RequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    public RequestOptions error(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    public RequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @CheckResult
    public RequestOptions override(int width, int height) {
        // Width and height go to super.override unchanged; withSizeOverride is the typed method
        // with the same call.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    public RequestOptions signature(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    public <T> RequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        // T ties the value's type to the Option's type, so a mismatched pair fails at compile
        // time; withOption is the typed twin.
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    public RequestOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    public RequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    public RequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    @CheckResult
    public RequestOptions apply(@NonNull RequestOptions other) {
        // withOptionsApplied makes the same call and is what other classes use to copy plain
        // RequestOptions into a fresh GlideRequestOptions.
        return (GlideRequestOptions) super.apply(other);
    }

    /**
     * The named methods below repeat the super calls of the overrides above under other names. For
     * example centerCropOption and centerCrop() both call super.centerCrop(), circleCropOption matches
     * circleCrop(), and noTransformOption matches dontTransform().
     */
    @CheckResult
    public final GlideRequestOptions centerCropOption() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @CheckResult
    public final GlideRequestOptions centerInsideOption() {
        return (GlideRequestOptions) super.centerInside();
    }

    @CheckResult
    public final GlideRequestOptions fitCenterOption() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @CheckResult
    public final GlideRequestOptions optionalCenterCropOption() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @CheckResult
    public final GlideRequestOptions circleCropOption() {
        return (GlideRequestOptions) super.circleCrop();
    }

    @CheckResult
    public final GlideRequestOptions noTransformOption() {
        return (GlideRequestOptions) super.dontTransform();
    }

    @CheckResult
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The 0.0 to 1.0 range is an annotation checked by lint only; nothing here rejects values
        // outside it before super.sizeMultiplier.
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    public final GlideRequestOptions withBooleanOption(boolean isCacheable) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(isCacheable);
    }

    @CheckResult
    public final GlideRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    public final GlideRequestOptions withPriority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @CheckResult
    public final GlideRequestOptions withPlaceholderRes(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions withFallbackRes(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.error(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions withBooleanOverride(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @CheckResult
    public final GlideRequestOptions withSizeOverride(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @CheckResult
    public final GlideRequestOptions withSignature(@NonNull Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @CheckResult
    public final GlideRequestOptions copyOptions() {
        // Same super.clone call as clone(), but with the typed return so it can be chained.
        return (GlideRequestOptions) super.clone();
    }

    @CheckResult
    public final <T> GlideRequestOptions withOption(@NonNull Option<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @CheckResult
    public final GlideRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @CheckResult
    public final GlideRequestOptions withDecodeFormat(@NonNull DownsampleStrategy downsampleStrategy) {
        // Calls super.downsample with the given DownsampleStrategy, the same call as downsample()
        // above.
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    @CheckResult
    public final GlideRequestOptions withTransformation(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @CheckResult
    public final GlideRequestOptions onlyRetrieveFromCacheOption() {
        // Calls super.dontAnimate(), the same call as dontAnimate() above; it takes no argument
        // and makes no onlyRetrieveFromCache call.
        return (GlideRequestOptions) super.dontAnimate();
    }

    @CheckResult
    public final GlideRequestOptions withOptionsApplied(@NonNull RequestOptions options) {
        // GlideRequest's setters and GlideRequests.setRequestOptions both call this on a new
        // instance to copy existing options in before applying further settings.
        return (GlideRequestOptions) super.apply(options);
    }

    public final GlideRequestOptions autoCloneOption() {
        // Typed twins of autoClone and lock; like them, they carry no @CheckResult.
        return (GlideRequestOptions) super.autoClone();
    }

    public final GlideRequestOptions lockOption() {
        return (GlideRequestOptions) super.lock();
    }
}
