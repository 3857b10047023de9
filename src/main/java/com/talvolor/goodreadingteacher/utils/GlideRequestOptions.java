package com.talvolor.goodreadingteacher.utils;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.b.a.i_2;

/**
 * Every method casts its super result to GlideRequestOptions so chained calls keep this type. Each
 * cast throws ClassCastException if the super call returns an object of another class.
 */
public final class GlideRequestOptions extends com.b.a.g.e implements Cloneable {

    /**
     * These overrides keep the inherited signatures but cast the result, so callers holding the
     * base type still get this subclass back.
     */
    @Override
    @CheckResult
    public com.b.a.g.e e() {
        return (GlideRequestOptions) super.e();
    }

    @Override
    @CheckResult
    public com.b.a.g.e f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    @CheckResult
    public com.b.a.g.e g() {
        return (GlideRequestOptions) super.g();
    }

    @Override
    @CheckResult
    public com.b.a.g.e h() {
        return (GlideRequestOptions) super.h();
    }

    @Override
    @CheckResult
    public com.b.a.g.e i() {
        return (GlideRequestOptions) super.i();
    }

    @Override
    @CheckResult
    public com.b.a.g.e j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    public com.b.a.g.e l() {
        return (GlideRequestOptions) super.l();
    }
    @Override
    @CheckResult
    public com.b.a.g.e k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public com.b.a.g.e m() {
        return (GlideRequestOptions) super.m();
    }

    /**
     * copyOptions declares no checked exception, so the declared CloneNotSupportedException cannot
     * come from this body.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return copyOptions();
    }

    @Override
    @CheckResult
    public com.b.a.g.e b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    @CheckResult
    public com.b.a.g.e a(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    /**
     * a(boolean) and b(boolean) differ only by name. withBooleanOption routes to a(boolean) and
     * withBooleanOverride to b(boolean), so mixing them up changes which super call runs.
     */
    @Override
    @CheckResult
    public com.b.a.g.e a(boolean isCacheable) {
        return (GlideRequestOptions) super.a(isCacheable);
    }

    @Override
    @CheckResult
    public com.b.a.g.e b(@NonNull com.b.a.c.b.h diskCacheStrategy) {
        return (GlideRequestOptions) super.b(diskCacheStrategy);
    }

    @Override
    @CheckResult
    public com.b.a.g.e a(@NonNull i_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    /**
     * withPlaceholderRes maps to a(int) and withFallbackRes to b(int). Swapping the calls swaps
     * which super method receives the resource.
     */
    @Override
    @CheckResult
    public com.b.a.g.e a(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }

    @Override
    @CheckResult
    public com.b.a.g.e b(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.b(resourceId);
    }

    @Override
    @CheckResult
    public com.b.a.g.e b(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.b(skipMemoryCache);
    }

    @Override
    @CheckResult
    public com.b.a.g.e a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    @CheckResult
    public com.b.a.g.e b(@NonNull com.b.a.c.h signature) {
        return (GlideRequestOptions) super.b(signature);
    }

    @Override
    @CheckResult
    public <T> com.b.a.g.e a(@NonNull com.b.a.c.i<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    @CheckResult
    public com.b.a.g.e b(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    @Override
    @CheckResult
    public com.b.a.g.e a(@NonNull com.b.a.c.d.a.k downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    @CheckResult
    public com.b.a.g.e a(@NonNull com.b.a.c.m<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @Override
    @CheckResult
    public com.b.a.g.e a(@NonNull com.b.a.g.e other) {
        return (GlideRequestOptions) super.a(other);
    }

    /**
     * The named methods below repeat the super calls of the overrides above under other names. For
     * example centerCropOption and e() both call super.e(), circleCropOption matches h(), and
     * noTransformOption matches i().
     */
    @CheckResult
    public final GlideRequestOptions centerCropOption() {
        return (GlideRequestOptions) super.e();
    }

    @CheckResult
    public final GlideRequestOptions centerInsideOption() {
        return (GlideRequestOptions) super.f();
    }

    @CheckResult
    public final GlideRequestOptions fitCenterOption() {
        return (GlideRequestOptions) super.g();
    }

    @CheckResult
    public final GlideRequestOptions optionalCenterCropOption() {
        return (GlideRequestOptions) super.j();
    }

    @CheckResult
    public final GlideRequestOptions circleCropOption() {
        return (GlideRequestOptions) super.h();
    }

    @CheckResult
    public final GlideRequestOptions noTransformOption() {
        return (GlideRequestOptions) super.i();
    }

    @CheckResult
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @CheckResult
    public final GlideRequestOptions withBooleanOption(boolean isCacheable) {
        return (GlideRequestOptions) super.a(isCacheable);
    }

    @CheckResult
    public final GlideRequestOptions withDiskCacheStrategy(@NonNull com.b.a.c.b.h diskCacheStrategy) {
        return (GlideRequestOptions) super.b(diskCacheStrategy);
    }

    @CheckResult
    public final GlideRequestOptions withPriority(@NonNull i_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @CheckResult
    public final GlideRequestOptions withPlaceholderRes(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.a(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions withFallbackRes(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.b(resourceId);
    }

    @CheckResult
    public final GlideRequestOptions withBooleanOverride(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.b(skipMemoryCache);
    }

    @CheckResult
    public final GlideRequestOptions withSizeOverride(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @CheckResult
    public final GlideRequestOptions withSignature(@NonNull com.b.a.c.h signature) {
        return (GlideRequestOptions) super.b(signature);
    }

    @CheckResult
    public final GlideRequestOptions copyOptions() {
        return (GlideRequestOptions) super.b();
    }

    @CheckResult
    public final <T> GlideRequestOptions withOption(@NonNull com.b.a.c.i<T> option, @NonNull T value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @CheckResult
    public final GlideRequestOptions withResourceClass(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.b(resourceClass);
    }

    @CheckResult
    public final GlideRequestOptions withDecodeFormat(@NonNull com.b.a.c.d.a.k downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @CheckResult
    public final GlideRequestOptions withTransformation(@NonNull com.b.a.c.m<Bitmap> transformation) {
        return (GlideRequestOptions) super.a(transformation);
    }

    @CheckResult
    public final GlideRequestOptions onlyRetrieveFromCacheOption() {
        return (GlideRequestOptions) super.k();
    }

    /**
     * GlideRequest and GlideRequests use this on a fresh instance to turn any other options object
     * into this subclass.
     */
    @CheckResult
    public final GlideRequestOptions withOptionsApplied(@NonNull com.b.a.g.e options) {
        return (GlideRequestOptions) super.a(options);
    }

    public final GlideRequestOptions autoCloneOption() {
        return (GlideRequestOptions) super.l();
    }

    public final GlideRequestOptions lockOption() {
        return (GlideRequestOptions) super.m();
    }
}
