/*
 * Stand-in for the image library's request options: the setters that the loader service calls
 * under the library's names (bitmapTransform, dontTransform, diskCacheStrategy, override,
 * placeholder, error, format) and the ones that GlideRequestBuilder calls. Each changes this
 * object and returns it.
 */
package jaldalix.common.plugin;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestOptions extends BaseOptions {
    public static RequestOptions bitmapTransform(Transformation transformation) {
        return (RequestOptions) new RequestOptions().setTransform(transformation);
    }

    public RequestOptions dontTransform() {
        return (RequestOptions) set("transform", null);
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (RequestOptions) setStrategy(strategy);
    }

    public RequestOptions override(int width, int height) {
        return (RequestOptions) setSize(width, height);
    }

    public RequestOptions placeholder(int placeholderResId) {
        return (RequestOptions) set("placeholder", placeholderResId);
    }

    public RequestOptions error(int errorResId) {
        return (RequestOptions) set("error", errorResId);
    }

    public RequestOptions format(DecodeFormat format) {
        return (RequestOptions) set("format", format);
    }

    private RequestOptions put(String name, Object value) {
        set(name, value);
        return this;
    }

    public RequestOptions apply(BaseOptions other) {
        applyOptions(other);
        return this;
    }

    /**
     * There is no range check here, whereas Glide throws IllegalArgumentException for a multiplier
     * outside 0 to 1. The load path in RequestBuilderBase does not read this value.
     */
    public RequestOptions setSizeMultiplier(float sizeMultiplier) {
        return put("sizeMultiplier", sizeMultiplier);
    }

    public RequestOptions setDiskCacheEnabled(boolean enabled) {
        return enabled ? setDiskCacheStrategyAutomatic() : setDiskCacheStrategyNone();
    }

    /**
     * RequestBuilderBase keeps no memory cache, so skipping it changes nothing.
     */
    public RequestOptions setSkipMemoryCache(boolean skip) {
        return put("skipMemoryCache", skip);
    }

    public RequestOptions setDontAnimate(boolean dontAnimate) {
        return put("dontAnimate", dontAnimate);
    }

    public RequestOptions setNoAnimation() {
        return setDontAnimate(true);
    }

    public RequestOptions setUseAnimationPool() {
        return put("useAnimationPool", true);
    }

    public RequestOptions setTransitionByFactory(TransitionFactory factory) {
        return put("transition", factory);
    }

    public RequestOptions setPlaceholderByResource(PlaceholderSource source) {
        return put("placeholderSource", source);
    }

    public RequestOptions setPlaceholderDrawable(Drawable drawable) {
        return (RequestOptions) setPlaceholder(drawable);
    }

    public RequestOptions setPlaceholderResId(int resId) {
        return placeholder(resId);
    }

    public RequestOptions setFallbackDrawable(Drawable drawable) {
        return (RequestOptions) setFallback(drawable);
    }

    public RequestOptions setFallbackResId(int resId) {
        return put("fallback", resId);
    }

    public RequestOptions setErrorDrawable(Drawable drawable) {
        return (RequestOptions) setError(drawable);
    }

    public RequestOptions setErrorResId(int resId) {
        return error(resId);
    }

    /**
     * RequestBuilderBase.fetch does not read this and still goes to the network, whereas Glide
     * fails the load on a cache miss.
     */
    public RequestOptions setOnlyRetrieveFromCache(boolean onlyFromCache) {
        return put("onlyRetrieveFromCache", onlyFromCache);
    }

    public RequestOptions setOverrideSize(int width, int height) {
        return override(width, height);
    }

    public RequestOptions setSignature(Key key) {
        return put("signature", key);
    }

    public <T> RequestOptions setOptionValue(Option<T> option, T value) {
        return (RequestOptions) setOption(option, value);
    }

    public RequestOptions setCompressFormat(Bitmap.CompressFormat format) {
        return (RequestOptions) setFormat(format);
    }

    public RequestOptions setCompressQuality(int quality) {
        return put("compressQuality", quality);
    }

    public RequestOptions setFrameTimeMicros(long frameTimeMicros) {
        return put("frameTimeMicros", frameTimeMicros);
    }

    public RequestOptions setDecodeFormatOption(DecodeFormat format) {
        return put("format", format);
    }

    public RequestOptions setDownsampleOption(DownsampleStrategy strategy) {
        return put("downsampleStrategy", strategy);
    }

    public RequestOptions setRetryCount(int retryCount) {
        return put("retryCount", retryCount);
    }

    public RequestOptions setDiskCacheStrategyNone() {
        return diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public RequestOptions setDiskCacheStrategyData() {
        return diskCacheStrategy(DiskCacheStrategy.DATA);
    }

    public RequestOptions setDiskCacheStrategyResource() {
        return diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    public RequestOptions setDiskCacheStrategyAll() {
        return diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public RequestOptions setDiskCacheStrategyAutomatic() {
        return diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * RequestBuilderBase does not read the priority, whereas Glide starts higher-priority requests
     * first.
     */
    public RequestOptions setPriorityLow() {
        return put("priority", Thread.MIN_PRIORITY);
    }

    public RequestOptions setPriorityNormal() {
        return put("priority", Thread.NORM_PRIORITY);
    }

    public RequestOptions setPriorityHigh() {
        return put("priority", Thread.MAX_PRIORITY);
    }

    public RequestOptions setBitmapTransformation(Transformation<Bitmap> transformation) {
        return (RequestOptions) setTransform(transformation);
    }

    @SafeVarargs
    public final RequestOptions setBitmapTransformations(Transformation<Bitmap>... transformations) {
        return (RequestOptions) setTransforms(transformations);
    }

    public RequestOptions setBitmapTransformationSingle(Transformation<Bitmap> transformation) {
        return (RequestOptions) setFallbackTransform(transformation);
    }

    public <T> RequestOptions setTransformationForClass(Class<T> cls, Transformation<T> transformation) {
        return (RequestOptions) setTransformFor(cls, transformation);
    }

    public <T> RequestOptions setTransformationForType(Class<T> cls, Transformation<T> transformation) {
        return (RequestOptions) setTransformForAlt(cls, transformation);
    }

    public RequestOptions setNoTransformation() {
        return dontTransform();
    }
}
