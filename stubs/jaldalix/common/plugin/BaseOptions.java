/*
 * Stand-in for the image library's request options base. Each setting
 * is kept by name; the request builder reads the ones its small engine uses ("size",
 * "placeholder", "error", "transform", "strategy", "format") and carries the rest along.
 */
package jaldalix.common.plugin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class BaseOptions implements Cloneable {
    private Map<String, Object> values = new HashMap<>();

    BaseOptions set(String name, Object value) {
        values.put(name, value);
        return this;
    }

    Object get(String name) {
        return values.get(name);
    }

    public BaseOptions applyOptions(BaseOptions other) {
        values.putAll(other.values);
        return this;
    }

    public BaseOptions copy() {
        try {
            BaseOptions copy = (BaseOptions) super.clone();
            copy.values = new HashMap<>(values);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Stored under one key in this stub, while Glide's transform(Transformation) applies the
     * transformation to Bitmap, BitmapDrawable and GifDrawable resources alike.
     */
    public BaseOptions setTransform(Transformation transformation) {
        return set("transform", transformation);
    }

    public BaseOptions setTransforms(Transformation[] transformations) {
        return set("transform", new MultiTransformation(transformations));
    }

    public BaseOptions setTransformFor(Class cls, Transformation transformation) {
        // A Bitmap transformation here replaces the general one under "transform", while Glide
        // keeps per-class transformations apart, so its Bitmap one does not reach GIFs.
        return cls == Bitmap.class ? setTransform(transformation) : set("transform:" + cls.getName(), transformation);
    }

    public BaseOptions setTransformForAlt(Class cls, Transformation transformation) {
        return setTransformFor(cls, transformation);
    }

    public BaseOptions setFallbackTransform(Transformation transformation) {
        return values.containsKey("transform") ? this : setTransform(transformation);
    }

    public BaseOptions setSize(int width, int height) {
        return set("size", new int[]{width, height});
    }

    public BaseOptions setStrategy(DiskCacheStrategy strategy) {
        // A null strategy is stored here, while Glide's diskCacheStrategy checks that it is not
        // null and throws.
        return set("strategy", strategy);
    }

    public BaseOptions setFlagA(boolean flag) {
        return set("flagA", flag);
    }

    public BaseOptions setFlagB(boolean flag) {
        return set("flagB", flag);
    }

    public BaseOptions setFlagC(boolean flag) {
        return set("flagC", flag);
    }

    public BaseOptions setFlagD(boolean flag) {
        return set("flagD", flag);
    }

    public BaseOptions setIntA(int value) {
        return set("intA", value);
    }

    public BaseOptions setIntB(int value) {
        return set("intB", value);
    }

    public BaseOptions setIntC(int value) {
        return set("intC", value);
    }

    public BaseOptions setIntD(int value) {
        return set("intD", value);
    }

    public BaseOptions setIntE(int value) {
        return set("intE", value);
    }

    public BaseOptions setIntF(int value) {
        return set("intF", value);
    }

    public BaseOptions setTheme(Resources.Theme theme) {
        return set("theme", theme);
    }

    public BaseOptions setFormat(Bitmap.CompressFormat format) {
        return set("compressFormat", format);
    }

    public BaseOptions setLoader(Loader loader) {
        return set("loader", loader);
    }

    public BaseOptions setEncoder(Encoder encoder) {
        return set("encoder", encoder);
    }

    public BaseOptions setDownsample(Downsample downsample) {
        return set("downsample", downsample);
    }

    public BaseOptions setSource(Source source) {
        return set("source", source);
    }

    public BaseOptions setOption(Option option, Object value) {
        return set("option:" + option, value);
    }

    public BaseOptions setPlaceholder(Drawable drawable) {
        // Only the drawable is kept in this stub, while Glide's placeholder(Drawable) also clears
        // any placeholder resource id set before.
        return set("placeholderDrawable", drawable);
    }

    public BaseOptions setError(Drawable drawable) {
        return set("errorDrawable", drawable);
    }

    public BaseOptions setFallback(Drawable drawable) {
        return set("fallbackDrawable", drawable);
    }

    public BaseOptions setScale(float scale) {
        return set("scale", scale);
    }

    public BaseOptions setResourceClass(Class cls) {
        return set("resourceClass", cls);
    }

    public BaseOptions setTimeout(long timeout) {
        return set("timeout", timeout);
    }

    public BaseOptions configureA() {
        return set("configureA", true);
    }

    public BaseOptions configureB() {
        return set("configureB", true);
    }

    public BaseOptions configureC() {
        return set("configureC", true);
    }

    public BaseOptions configureD() {
        return set("configureD", true);
    }

    public BaseOptions configureE() {
        return set("configureE", true);
    }

    public BaseOptions configureF() {
        return set("configureF", true);
    }

    public BaseOptions configureG() {
        return set("configureG", true);
    }

    public BaseOptions configureH() {
        return set("configureH", true);
    }

    public BaseOptions configureI() {
        return set("configureI", true);
    }

    public BaseOptions configureJ() {
        return set("configureJ", true);
    }

    public BaseOptions configureK() {
        return set("configureK", true);
    }

    public BaseOptions configureL() {
        return set("configureL", true);
    }

    public BaseOptions configureM() {
        return set("configureM", true);
    }
}
