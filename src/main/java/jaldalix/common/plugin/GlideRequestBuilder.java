/*
 * Configures image-load requests for a Glide-backed loader as a typed subclass of
 * RequestBuilderBase. Nearly every method first asks PatchProxy.proxy whether an installed patch
 * supplies its result, and runs its own body only when that call returns null. Untyped entry
 * points, the ...AsObject and ...Raw overrides, forward to typed methods such as loadFile. Those
 * typed methods call the superclass's ...Raw version and cast the result back to
 * GlideRequestBuilder, so every chain ends in RequestBuilderBase. Option setters share one mutable
 * field, requestOptions: each replaces it with an updated RequestOptions and returns this for
 * chaining, while Context, Target, Key and most Transformation arguments first pass through
 * ZeusTransformUtils.wrapperContextForParams under the "jaldalix.plugin.common" tag.
 */
package jaldalix.common.plugin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.io.File;
import java.net.URL;

/**
 * Generic over the type the loaded resource is turned into. asFile switches that type to File by
 * building a second instance, not by changing this one, and Cloneable is satisfied by clone
 * returning cloneRequest's result.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilderBase
        implements Cloneable {

    // Robust hot-patch hook: when a patch is installed, PatchProxy returns its result instead of running the body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Object-typed entry point for a File model. With no patch result it returns loadFile(file),
     * which is this builder chain typed as Object. It passes the same patch key string as
     * loadFileRaw and loadFile, so one patch entry can answer all three entry points.
     */
    @Override
    public Object loadFileAsObject(File file) {
        // The argument goes in as a one-element array and this is the receiver. The false flag
        // marks an instance rather than a static call, and a non-null PatchProxyResult means a
        // patch has produced the return value.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false,
                "1390c915f16c447753684b30083bad13");
        // Only a null PatchProxyResult means no patch. A patch whose result field is null still
        // short-circuits the body, and the caller then receives null.
        if (result != null) {
            return result.result;
        }
        // Goes through the typed loadFile rather than straight to super.loadFileRaw, so loadFile's
        // own patch check and cast back to GlideRequestBuilder also apply on this path.
        return loadFile(file);
    }

    /**
     * Override of the base class's raw File loader that dispatches to loadFile, which calls
     * super.loadFileRaw. That super prefix is what stops this from calling itself again. Changing
     * it to a plain loadFileRaw call would recurse until the stack overflows, and the same holds
     * for every Raw and typed pair below.
     */
    @Override
    public RequestBuilderBase loadFileRaw(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false,
                "1390c915f16c447753684b30083bad13");
        if (result != null) {
            // The patch result is cast unchecked to RequestBuilderBase. A patch registered under
            // this key must return that type, or a ClassCastException is thrown here.
            return (RequestBuilderBase) result.result;
        }
        return loadFile(file);
    }

    /**
     * Raw form of setThumbnailRequest. The argument arrives as an unparameterised
     * RequestBuilderBase and is passed to the typed method, which declares it as
     * RequestBuilderBase<TranscodeType>. That generic tie is only checked at compile time, so
     * nothing is checked on this path.
     */
    @Override
    public RequestBuilderBase setThumbnailRequestRaw(RequestBuilderBase thumbnailRequest) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{thumbnailRequest}, this, changeQuickRedirect, false,
                "69c9b3f5fb406433dee058b5b664cf46");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return setThumbnailRequest(thumbnailRequest);
    }

    /**
     * Forwards the unparameterised TransitionOptions to setTransitionOptions, which goes on to
     * super.setTransitionOptionsRaw. Both levels consult the patch under the same key string, so
     * without a patch the lookup happens twice per call.
     */
    @Override
    public RequestBuilderBase setTransitionOptionsRaw(TransitionOptions transitionOptions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transitionOptions}, this, changeQuickRedirect, false,
                "590ea5cf4fab0548d80d5bb7f0a6609d");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return setTransitionOptions(transitionOptions);
    }

    /**
     * Wraps the Target with wrapperContextForParams before calling setRequestListenerWrapped. That
     * method wraps its argument again on the way to the superclass, so on this path the object
     * reaching RequestBuilderBase has been through the wrapper twice.
     */
    @Override
    public RequestBuilderBase setRequestListenerWrappedRaw(Target target) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false,
                "18a6519b4aa8d05c6f569a77f97b3c81");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return setRequestListenerWrapped((Target) ZeusTransformUtils.wrapperContextForParams(target, Target.class, "jaldalix.plugin.common"));
    }

    /**
     * The whole array is put into the proxy's parameter array as one element, not spread out, so a
     * patch sees a single argument. The array is then handed on as the varargs array of
     * setThumbnailRequests, with no copy made here.
     */
    @Override
    public RequestBuilderBase setThumbnailRequestsRaw(RequestBuilderBase[] thumbnailRequests) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{thumbnailRequests}, this, changeQuickRedirect, false,
                "e53ccce478f7459047ca24a62f8b29fd");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return setThumbnailRequests(thumbnailRequests);
    }

    /**
     * Bitmap entry point typed as Object. It shares its patch key with loadBitmapRaw and
     * loadBitmap, and without a patch it returns the builder that loadBitmap yields.
     */
    @Override
    public Object loadBitmapAsObject(Bitmap bitmap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false,
                "7816a55df27d270f6ac41a77152a63c5");
        if (result != null) {
            return result.result;
        }
        return loadBitmap(bitmap);
    }

    /**
     * Drawable counterpart of loadBitmapAsObject: patch check first, then loadDrawable, whose
     * GlideRequestBuilder result is returned typed as Object.
     */
    @Override
    public Object loadDrawableAsObject(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "00dd9386af8df1ee30907b57b1e0d6b8");
        if (result != null) {
            return result.result;
        }
        return loadDrawable(drawable);
    }

    /**
     * Returns loadUri(uri) as Object when no patch answers. The Uri itself is passed along
     * unchanged, with no wrapping or parsing in this class.
     */
    @Override
    public Object loadUriAsObject(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false,
                "c93f34badeb9ac40792b2c2cf88c23b7");
        if (result != null) {
            return result.result;
        }
        return loadUri(uri);
    }

    /**
     * Takes a boxed Integer rather than an int. The value therefore goes into the proxy's
     * parameter array as is, and a null id reaches loadResourceId without being unboxed in this
     * class.
     */
    @Override
    public Object loadResourceIdAsObject(Integer resourceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceId}, this, changeQuickRedirect, false,
                "e9ac5765436831791bd162e6d66b54c4");
        if (result != null) {
            return result.result;
        }
        return loadResourceId(resourceId);
    }

    /**
     * Deprecated like loadUrl. This entry point still checks the patch first, whereas loadUrl
     * itself has no patch check and goes straight to super.loadUrlRaw.
     */
    @Override
    @Deprecated
    public Object loadUrlAsObject(URL url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false,
                "ab04f006c4eac2333655201752511563");
        if (result != null) {
            return result.result;
        }
        return loadUrl(url);
    }

    /**
     * String-model entry point returning loadString's builder as Object. The string is passed on
     * unchanged, and this class does no parsing or validation of it, so empty or null strings go
     * through as they are.
     */
    @Override
    public Object loadStringAsObject(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false,
                "7a2a2f56dc5b3b9b7a052e5b7892b826");
        if (result != null) {
            return result.result;
        }
        return loadString(string);
    }

    /**
     * Raw String loader with the same recursion guard as loadFileRaw. It calls loadString, which
     * must keep calling super.loadStringRaw and not this override.
     */
    @Override
    public RequestBuilderBase loadStringRaw(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false,
                "7a2a2f56dc5b3b9b7a052e5b7892b826");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return loadString(string);
    }

    /**
     * Raw Bitmap loader that returns loadBitmap's result typed as RequestBuilderBase. It shares
     * its patch key with loadBitmapAsObject.
     */
    @Override
    public RequestBuilderBase loadBitmapRaw(Bitmap bitmap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false,
                "7816a55df27d270f6ac41a77152a63c5");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return loadBitmap(bitmap);
    }

    /**
     * Raw Drawable loader. Without a patch, the call runs loadDrawable and then
     * super.loadDrawableRaw, each step checking the same patch key.
     */
    @Override
    public RequestBuilderBase loadDrawableRaw(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "00dd9386af8df1ee30907b57b1e0d6b8");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return loadDrawable(drawable);
    }

    /**
     * Raw Uri loader delegating to loadUri. A patch returning something other than a
     * RequestBuilderBase fails at the cast below.
     */
    @Override
    public RequestBuilderBase loadUriRaw(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false,
                "c93f34badeb9ac40792b2c2cf88c23b7");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return loadUri(uri);
    }

    /**
     * Raw form of setThumbnailRequestAlt, a second single-thumbnail setter. It has its own patch
     * key, distinct from the one setThumbnailRequestRaw uses, so the two can be patched
     * separately.
     */
    @Override
    public RequestBuilderBase setThumbnailRequestAltRaw(RequestBuilderBase thumbnailRequest) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{thumbnailRequest}, this, changeQuickRedirect, false,
                "7ce2851d33dcf086226ff54e1109f8dc");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return setThumbnailRequestAlt(thumbnailRequest);
    }

    /**
     * Routes the BaseOptions to setCacheFallback. asFile also applies downloadOnlyOptions through
     * setCacheFallback, so a patch registered under this key also intercepts the call that every
     * asFile-created builder makes.
     */
    @Override
    public RequestBuilderBase setCacheFallbackRaw(BaseOptions options) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false,
                "90caf2ed5a712ac4452df7ccd4635937");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return setCacheFallback(options);
    }

    /**
     * Load-listener twin of setRequestListenerWrappedRaw. The Target is wrapped here and wrapped
     * again inside setLoadListenerWrapped before the superclass sees it.
     */
    @Override
    public RequestBuilderBase setLoadListenerWrappedRaw(Target target) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false,
                "334df8c36de24a56c95186acb7a83016");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return setLoadListenerWrapped((Target) ZeusTransformUtils.wrapperContextForParams(target, Target.class, "jaldalix.plugin.common"));
    }

    /**
     * Raw resource-id loader. The boxed Integer passes through unchanged to loadResourceId and
     * then to super.loadResourceIdRaw.
     */
    @Override
    public RequestBuilderBase loadResourceIdRaw(Integer resourceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceId}, this, changeQuickRedirect, false,
                "e9ac5765436831791bd162e6d66b54c4");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return loadResourceId(resourceId);
    }

    /**
     * Deprecated raw URL loader. It checks the patch and then calls loadUrl, which reaches
     * super.loadUrlRaw without a patch check of its own.
     */
    @Override
    @Deprecated
    public RequestBuilderBase loadUrlRaw(URL url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false,
                "ab04f006c4eac2333655201752511563");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return loadUrl(url);
    }

    /**
     * The primitive float is boxed into a Float for the proxy's Object array, so 0.25f goes in as
     * Float 0.25. No range check is made here, and the value goes unchanged to
     * thumbnailMultiplier.
     */
    @Override
    public RequestBuilderBase thumbnailMultiplierRaw(float sizeMultiplier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(sizeMultiplier)}, this, changeQuickRedirect, false,
                "992514f2f71af4de242b01bf47024ff0");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return thumbnailMultiplier(sizeMultiplier);
    }

    /**
     * Satisfies Cloneable by returning cloneRequest()'s builder instead of calling Object.clone,
     * so the copy is whatever super.cloneRequestRaw produces. It uses the same patch key as
     * cloneRequestRaw and cloneRequest, with an empty parameter array since it takes no arguments.
     */
    @Override
    public Object clone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "7157c5f2066a4076fe37384dc9b16ff6");
        if (result != null) {
            return result.result;
        }
        return cloneRequest();
    }

    /**
     * Raw clone entry point. It runs the same chain as clone, ending in super.cloneRequestRaw, and
     * returns the copy typed as RequestBuilderBase.
     */
    @Override
    public RequestBuilderBase cloneRequestRaw() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "7157c5f2066a4076fe37384dc9b16ff6");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return cloneRequest();
    }

    /**
     * Raw form of asFile. The result is a different builder typed for File, not this one, so
     * callers must keep using the returned object.
     */
    @Override
    public RequestBuilderBase asFileRaw() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "dd40c3214b5099f2ea3f881d30c37896");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return asFile();
    }

    /**
     * The byte array is passed by reference as one element of the proxy's parameter array. This
     * class neither copies nor reads it, so later changes the caller makes to the array are
     * visible to whatever holds it.
     */
    @Override
    public Object loadByteArrayAsObject(byte[] model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
                "e5b01c2d7688eb436766bcd5a7f13a2e");
        if (result != null) {
            return result.result;
        }
        return loadByteArray(model);
    }

    /**
     * Raw byte-array loader forwarding to loadByteArray. It shares one patch key with
     * loadByteArrayAsObject.
     */
    @Override
    public RequestBuilderBase loadByteArrayRaw(byte[] model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
                "e5b01c2d7688eb436766bcd5a7f13a2e");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return loadByteArray(model);
    }

    /**
     * Catch-all model loader for any Object. It forwards to loadModel, which hands the model to
     * super.loadModelRaw without inspecting its type here.
     */
    @Override
    public Object loadModelAsObject(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false,
                "a60834d56f281f5c58942fc7b3f416e1");
        if (result != null) {
            return result.result;
        }
        return loadModel(o);
    }

    /**
     * Raw catch-all loader. The model object, including null, is passed through unchanged.
     */
    @Override
    public RequestBuilderBase loadModelRaw(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false,
                "a60834d56f281f5c58942fc7b3f416e1");
        if (result != null) {
            return (RequestBuilderBase) result.result;
        }
        return loadModel(o);
    }

    /**
     * Copy constructor that asFile uses to derive a builder with a new transcode class from an
     * existing one. It does no wrapping, and like the other constructor it is not routed through
     * PatchProxy.
     */
    GlideRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilderBase<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Primary constructor. Only the Context is passed through wrapperContextForParams under the
     * plugin tag before it reaches the superclass. glide, requestManager and transcodeClass are
     * handed over as given.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager,
                        Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common"));
    }

    /**
     * Returns a new builder whose transcode class is File, initialised from this one through the
     * copy constructor and then given downloadOnlyOptions through setCacheFallback. This builder
     * is left as it was and keeps its own TranscodeType.
     */
    public GlideRequestBuilder<File> asFile() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "dd40c3214b5099f2ea3f881d30c37896");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        // setCacheFallback runs on the new builder, not on this one, so this builder's options are
        // not touched. The builder setCacheFallback returns is the value returned here.
        return new GlideRequestBuilder<File>(File.class, this).setCacheFallback(downloadOnlyOptions);
    }

    // Each option setter reuses the current options when they already are RequestOptions,
    // otherwise copies them into a new RequestOptions first.
    public GlideRequestBuilder<TranscodeType> setSizeMultiplier(float sizeMultiplier) {
        // The float is boxed for the proxy, so 0.5f is sent as Float 0.5. Each option setter below
        // has its own patch key.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(sizeMultiplier)}, this, changeQuickRedirect, false,
                "516c1e7ae072b50d7ba8aa9fb59fe96a");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        // When the current options already are a RequestOptions, the setter is applied to them and
        // its return value is stored back in requestOptions. The value returned to the caller is
        // always this builder, never the options object.
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setSizeMultiplier(sizeMultiplier);
        } else {
            // Otherwise a fresh RequestOptions is created, the existing options are copied in with
            // apply, and only then is the multiplier set. This keeps settings made earlier, and
            // later setters then take the first branch.
            requestOptions = new RequestOptions().apply(requestOptions).setSizeMultiplier(sizeMultiplier);
        }
        return this;
    }

    /**
     * A primitive boolean cannot go into the proxy's Object array, so true is sent as Byte 1 and
     * false as Byte 0. A patch reading this argument must expect a Byte, not a Boolean.
     */
    public GlideRequestBuilder<TranscodeType> setDiskCacheEnabled(boolean diskCacheEnabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(diskCacheEnabled ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "1fc2bab08d02354dd305db9c3cdd070c");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setDiskCacheEnabled(diskCacheEnabled);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setDiskCacheEnabled(diskCacheEnabled);
        }
        return this;
    }

    /**
     * Uses the same Byte encoding of the flag as setDiskCacheEnabled, under its own patch key. The
     * flag is then written into requestOptions by the shared reuse-or-copy pattern.
     */
    public GlideRequestBuilder<TranscodeType> setSkipMemoryCache(boolean skipMemoryCache) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(skipMemoryCache ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "8e5782479d3dc2756b0624d1cd9d0390");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setSkipMemoryCache(skipMemoryCache);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setSkipMemoryCache(skipMemoryCache);
        }
        return this;
    }

    /**
     * The parameter is named skipAnimate but is passed straight through as the setDontAnimate
     * value. For example, false is sent to the patch as Byte 0 and to
     * RequestOptions.setDontAnimate as false.
     */
    public GlideRequestBuilder<TranscodeType> setDontAnimate(boolean skipAnimate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(skipAnimate ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "45d948e920b9a6e4a5c16a1b5648c420");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setDontAnimate(skipAnimate);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setDontAnimate(skipAnimate);
        }
        return this;
    }

    /**
     * The factory object is stored as given. It does not get the wrapperContextForParams step that
     * Key and Transformation arguments get in this class.
     */
    public GlideRequestBuilder<TranscodeType> setTransitionByFactory(TransitionFactory factory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{factory}, this, changeQuickRedirect, false,
                "f05203c94d6e6b56da0cf9fa5d18a4fd");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setTransitionByFactory(factory);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setTransitionByFactory(factory);
        }
        return this;
    }

    /**
     * Placeholder supplied as a PlaceholderSource, the third placeholder form next to the Drawable
     * and resource-id setters. Each has a separate patch key.
     */
    public GlideRequestBuilder<TranscodeType> setPlaceholderByResource(PlaceholderSource placeholderSource) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{placeholderSource}, this, changeQuickRedirect, false,
                "b6604bad5b6f380cb3d52eb8260858b2");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setPlaceholderByResource(placeholderSource);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setPlaceholderByResource(placeholderSource);
        }
        return this;
    }

    /**
     * Placeholder given as a ready Drawable. The Drawable reference is stored in the options
     * without copying or wrapping.
     */
    public GlideRequestBuilder<TranscodeType> setPlaceholderDrawable(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "30c0e84010a389625efa00d24f7b287d");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setPlaceholderDrawable(drawable);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setPlaceholderDrawable(drawable);
        }
        return this;
    }

    /**
     * The int id is boxed to Integer for the proxy. No check for a zero or unknown id is made
     * here, so any value reaches RequestOptions.
     */
    public GlideRequestBuilder<TranscodeType> setPlaceholderResId(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false,
                "208deecdb1fbaf785a020980509b5a0e");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setPlaceholderResId(resId);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setPlaceholderResId(resId);
        }
        return this;
    }

    /**
     * Fallback image as a Drawable. It is set the same way as the placeholder and error images, by
     * reuse-or-copy on requestOptions.
     */
    public GlideRequestBuilder<TranscodeType> setFallbackDrawable(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "ec0e7a0c779b47779d8e911c17554c0e");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setFallbackDrawable(drawable);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setFallbackDrawable(drawable);
        }
        return this;
    }

    /**
     * Int-id form of the fallback image, boxed to Integer for the proxy and not validated here.
     */
    public GlideRequestBuilder<TranscodeType> setFallbackResId(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false,
                "7c261a5952a6a8701aeeac30184d6046");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setFallbackResId(resId);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setFallbackResId(resId);
        }
        return this;
    }

    /**
     * Error image as a Drawable. The reference is stored unchanged in the options.
     */
    public GlideRequestBuilder<TranscodeType> setErrorDrawable(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "381b51a1cc6f4ed449b11bfcf7902c8e");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setErrorDrawable(drawable);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setErrorDrawable(drawable);
        }
        return this;
    }

    /**
     * Int-id form of the error image, with its own patch key. The id goes through unchecked.
     */
    public GlideRequestBuilder<TranscodeType> setErrorResId(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false,
                "c4e625d98a4f74d167f676ed06f2cc80");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setErrorResId(resId);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setErrorResId(resId);
        }
        return this;
    }

    /**
     * The Theme reference is stored unwrapped. Unlike the Context in the constructor, it does not
     * go through wrapperContextForParams.
     */
    public GlideRequestBuilder<TranscodeType> setTheme(Resources.Theme theme) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{theme}, this, changeQuickRedirect, false,
                "4b6a96c91bc70a03062f20bcb2f07892");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setTheme(theme);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setTheme(theme);
        }
        return this;
    }

    /**
     * Cache-only flag, Byte-encoded for the proxy like the other boolean setters. For example,
     * true travels as Byte 1 and then as true into RequestOptions.
     */
    public GlideRequestBuilder<TranscodeType> setOnlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(onlyRetrieveFromCache ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "0377d86fe5624b58d6403ad3735439ab");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setOnlyRetrieveFromCache(onlyRetrieveFromCache);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setOnlyRetrieveFromCache(onlyRetrieveFromCache);
        }
        return this;
    }

    /**
     * Both ints are boxed and placed in the proxy array in order, width then height, so a 200 by
     * 100 override is sent as {Integer 200, Integer 100}. No sign or zero check is made here.
     */
    public GlideRequestBuilder<TranscodeType> setOverrideSize(int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this,
                changeQuickRedirect, false, "67391a0683933b96ec4a38e20fd1ef57");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setOverrideSize(width, height);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setOverrideSize(width, height);
        }
        return this;
    }

    /**
     * The timeout is passed as a boxed Integer with no unit conversion or range check in this
     * class.
     */
    public GlideRequestBuilder<TranscodeType> setTimeout(int timeout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(timeout)}, this, changeQuickRedirect, false,
                "f46a2f2041f8087bff062e0a80812e7d");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setTimeout(timeout);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setTimeout(timeout);
        }
        return this;
    }

    /**
     * The Key is wrapped once with wrapperContextForParams, and the wrapped object, not the
     * caller's, is what gets stored in the options.
     */
    public GlideRequestBuilder<TranscodeType> setSignature(Key key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false,
                "6ed2dee61218b0cbe36cee78cf840c25");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        // Wrapping happens after the patch check, so a patch receives the caller's unwrapped key.
        Key newKey = (Key) ZeusTransformUtils.wrapperContextForParams(key, Key.class, "jaldalix.plugin.common");
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setSignature(newKey);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setSignature(newKey);
        }
        return this;
    }

    /**
     * The compiler ties the value's type to the Option's type parameter. Both are still passed to
     * the proxy as plain Objects, in order option then value, and forwarded unchanged.
     */
    public <T> GlideRequestBuilder<TranscodeType> setOptionValue(Option<T> option, T value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{option, value}, this, changeQuickRedirect, false,
                "d9a326e8e269cc09c70c670457dba343");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setOptionValue(option, value);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setOptionValue(option, value);
        }
        return this;
    }

    /**
     * Stores the Class object in the options as given. No check is made against TranscodeType.
     */
    public GlideRequestBuilder<TranscodeType> setResourceClass(Class<?> resourceClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass}, this, changeQuickRedirect, false,
                "7c8383201c0003283e1122be75d83048");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setResourceClass(resourceClass);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setResourceClass(resourceClass);
        }
        return this;
    }

    /**
     * The CompressFormat enum value is passed by reference to the proxy and to RequestOptions,
     * with null not rejected here.
     */
    public GlideRequestBuilder<TranscodeType> setCompressFormat(Bitmap.CompressFormat compressFormat) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{compressFormat}, this, changeQuickRedirect, false,
                "cc483f78c91c01f693876805fe2c5104");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setCompressFormat(compressFormat);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setCompressFormat(compressFormat);
        }
        return this;
    }

    /**
     * Quality passed as a boxed Integer and not range-checked in this class.
     */
    public GlideRequestBuilder<TranscodeType> setCompressQuality(int compressQuality) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(compressQuality)}, this, changeQuickRedirect, false,
                "43b4f5d9192ecf8f5830fc85c98e064e");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setCompressQuality(compressQuality);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setCompressQuality(compressQuality);
        }
        return this;
    }

    /**
     * The long is boxed to Long for the proxy, so 1500000L goes in as Long 1500000. The value is
     * forwarded unchanged.
     */
    public GlideRequestBuilder<TranscodeType> setFrameTimeMicros(long frameTimeMicros) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(frameTimeMicros)}, this, changeQuickRedirect, false,
                "9303301309b2c8fb3ab0d1a746ffc67d");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setFrameTimeMicros(frameTimeMicros);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setFrameTimeMicros(frameTimeMicros);
        }
        return this;
    }

    /**
     * Decode format forwarded as given. It is not wrapped and has its own patch key.
     */
    public GlideRequestBuilder<TranscodeType> setDecodeFormatOption(DecodeFormat decodeFormat) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{decodeFormat}, this, changeQuickRedirect, false,
                "f05af140848f36f20780152b2b9b4c5b");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setDecodeFormatOption(decodeFormat);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setDecodeFormatOption(decodeFormat);
        }
        return this;
    }

    /**
     * Takes no argument, so the proxy gets an empty parameter array. The switch is then set on
     * requestOptions the same way as every other option.
     */
    public GlideRequestBuilder<TranscodeType> setUseAnimationPool() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "988da45ce532ef0b359ad22a2782f638");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setUseAnimationPool();
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setUseAnimationPool();
        }
        return this;
    }

    /**
     * The DownsampleStrategy object is stored by reference through the reuse-or-copy pattern.
     */
    public GlideRequestBuilder<TranscodeType> setDownsampleOption(DownsampleStrategy strategy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false,
                "b8235bb18ba85bc650315495a0bb8ab0");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setDownsampleOption(strategy);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setDownsampleOption(strategy);
        }
        return this;
    }

    /**
     * Retry count boxed to Integer for the proxy. No bound or negative-value check is made here.
     */
    public GlideRequestBuilder<TranscodeType> setRetryCount(int retryCount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(retryCount)}, this, changeQuickRedirect, false,
                "8ea9aa9dc9ac3fca303da5c7f2134e1a");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setRetryCount(retryCount);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setRetryCount(retryCount);
        }
        return this;
    }

    /**
     * One of five no-argument disk cache strategy setters, each with its own patch key. Each just
     * calls the like-named RequestOptions method, so how a later call combines with an earlier one
     * is decided there.
     */
    public GlideRequestBuilder<TranscodeType> setDiskCacheStrategyNone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "275be270141d58e5cd6592773d22b7a5");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setDiskCacheStrategyNone();
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setDiskCacheStrategyNone();
        }
        return this;
    }

    /**
     * Data variant of the disk cache strategy setters, with the same empty-argument proxy call.
     */
    public GlideRequestBuilder<TranscodeType> setDiskCacheStrategyData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "512e94b5a627527972759d0b81f0d8e3");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setDiskCacheStrategyData();
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setDiskCacheStrategyData();
        }
        return this;
    }

    /**
     * Resource variant of the disk cache strategy setters.
     */
    public GlideRequestBuilder<TranscodeType> setDiskCacheStrategyResource() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "11ebc6d41ac58d7b4f980deffddc850d");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setDiskCacheStrategyResource();
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setDiskCacheStrategyResource();
        }
        return this;
    }

    /**
     * All variant of the disk cache strategy setters.
     */
    public GlideRequestBuilder<TranscodeType> setDiskCacheStrategyAll() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "dbf0d632d2b396c38a007c9d3c5ba874");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setDiskCacheStrategyAll();
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setDiskCacheStrategyAll();
        }
        return this;
    }

    /**
     * Automatic variant of the disk cache strategy setters.
     */
    public GlideRequestBuilder<TranscodeType> setDiskCacheStrategyAutomatic() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "e7c8b9f51b61e5f3ffc8289d289269ee");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setDiskCacheStrategyAutomatic();
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setDiskCacheStrategyAutomatic();
        }
        return this;
    }

    /**
     * First of three no-argument priority setters, Low, Normal and High. Each stores the
     * RequestOptions result back into requestOptions.
     */
    public GlideRequestBuilder<TranscodeType> setPriorityLow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "9c813eb484af01215e3ceafe3046cb18");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setPriorityLow();
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setPriorityLow();
        }
        return this;
    }

    /**
     * Normal priority, same pattern and its own patch key.
     */
    public GlideRequestBuilder<TranscodeType> setPriorityNormal() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "5c99394d43c741dfe7812a1fef115372");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setPriorityNormal();
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setPriorityNormal();
        }
        return this;
    }

    /**
     * High priority, same pattern and its own patch key.
     */
    public GlideRequestBuilder<TranscodeType> setPriorityHigh() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "47469bcf28302557f3621b874759b1e3");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setPriorityHigh();
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setPriorityHigh();
        }
        return this;
    }

    /**
     * Wraps the transformation once after the patch check and applies the wrapped one. The cast
     * back to Transformation<Bitmap> is unchecked, so the generic type is not verified at run
     * time.
     */
    public GlideRequestBuilder<TranscodeType> setBitmapTransformation(Transformation<Bitmap> transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false,
                "a39517d1e05d0e4cc2cfe466dc8e57f1");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        Transformation<Bitmap> newTransformation = (Transformation<Bitmap>) ZeusTransformUtils.wrapperContextForParams(transformation, Transformation.class, "jaldalix.plugin.common");
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setBitmapTransformation(newTransformation);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setBitmapTransformation(newTransformation);
        }
        return this;
    }

    /**
     * Unlike the single-transformation setters, the varargs array is passed on as is: neither the
     * array nor its elements go through wrapperContextForParams. The array is one element of the
     * proxy's parameter array.
     */
    public GlideRequestBuilder<TranscodeType> setBitmapTransformations(Transformation<Bitmap>... transformations) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformations}, this, changeQuickRedirect, false,
                "bcb2fc530ef38f80d5c245ba9d8933d9");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setBitmapTransformations(transformations);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setBitmapTransformations(transformations);
        }
        return this;
    }

    /**
     * Like setBitmapTransformation, it wraps the transformation before use, but it calls
     * RequestOptions.setBitmapTransformationSingle and has a separate patch key.
     */
    public GlideRequestBuilder<TranscodeType> setBitmapTransformationSingle(Transformation<Bitmap> transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false,
                "f5e5991a7a95dfc4dc4fbe30f6222fe6");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        Transformation<Bitmap> newTransformation = (Transformation<Bitmap>) ZeusTransformUtils.wrapperContextForParams(transformation, Transformation.class, "jaldalix.plugin.common");
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setBitmapTransformationSingle(newTransformation);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setBitmapTransformationSingle(newTransformation);
        }
        return this;
    }

    /**
     * Binds a transformation to a resource class. Only the transformation is wrapped, the Class
     * object goes through unchanged, and both go to the proxy in that order.
     */
    public <T> GlideRequestBuilder<TranscodeType> setTransformationForClass(Class<T> resourceClass,
                                                                            Transformation<T> transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass, transformation}, this, changeQuickRedirect, false,
                "547ad1f0dae8a7c77109c9adb6801e25");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        Transformation<T> newTransformation = (Transformation<T>) ZeusTransformUtils.wrapperContextForParams(transformation, Transformation.class, "jaldalix.plugin.common");
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setTransformationForClass(resourceClass, newTransformation);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setTransformationForClass(resourceClass, newTransformation);
        }
        return this;
    }

    /**
     * Same inputs and wrapping as setTransformationForClass, but it calls
     * RequestOptions.setTransformationForType and has its own patch key.
     */
    public <T> GlideRequestBuilder<TranscodeType> setTransformationForType(Class<T> resourceClass,
                                                                           Transformation<T> transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass, transformation}, this, changeQuickRedirect, false,
                "c8bb40d5234991176d4fb0a73e28df39");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        Transformation<T> newTransformation = (Transformation<T>) ZeusTransformUtils.wrapperContextForParams(transformation, Transformation.class, "jaldalix.plugin.common");
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setTransformationForType(resourceClass, newTransformation);
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setTransformationForType(resourceClass, newTransformation);
        }
        return this;
    }

    /**
     * No-argument setter applied through the usual reuse-or-copy step on requestOptions.
     */
    public GlideRequestBuilder<TranscodeType> setNoTransformation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "1839c9b9cf4ffe9415584cf333858504");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setNoTransformation();
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setNoTransformation();
        }
        return this;
    }

    /**
     * No-argument setter, separate from setDontAnimate(boolean), with its own RequestOptions
     * method and patch key.
     */
    public GlideRequestBuilder<TranscodeType> setNoAnimation() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "0770a29f902b32670bbdaa35f84e3bd5");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        if (ZeusTransformUtils.instanceOf(getRequestOptions(), RequestOptions.class)) {
            requestOptions = ((RequestOptions) ZeusTransformUtils.preCheckCast(getRequestOptions(), RequestOptions.class, "jaldalix.plugin.common")).setNoAnimation();
        } else {
            requestOptions = new RequestOptions().apply(requestOptions).setNoAnimation();
        }
        return this;
    }

    /**
     * Typed wrapper over super.setCacheFallbackRaw. The super call bypasses this class's override
     * of setCacheFallbackRaw, which would call back into this method.
     */
    public GlideRequestBuilder<TranscodeType> setCacheFallback(BaseOptions options) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false,
                "90caf2ed5a712ac4452df7ccd4635937");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        // The base method's RequestBuilderBase result goes through preCheckCast under the plugin
        // tag and is then cast to GlideRequestBuilder. The base method must return a
        // GlideRequestBuilder for this cast to succeed, as in every typed method below.
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.setCacheFallbackRaw(options), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * The bound ? super TranscodeType limits the options to ones that accept this builder's
     * resource type. That check is compile-time only and does not apply on the raw path.
     */
    public GlideRequestBuilder<TranscodeType> setTransitionOptions(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transitionOptions}, this, changeQuickRedirect, false,
                "590ea5cf4fab0548d80d5bb7f0a6609d");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.setTransitionOptionsRaw(transitionOptions), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Wraps the target before handing it to super.setRequestListenerWrappedRaw. A call arriving
     * through this class's setRequestListenerWrappedRaw has already been wrapped once.
     */
    public GlideRequestBuilder<TranscodeType> setRequestListenerWrapped(Target<TranscodeType> target) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false,
                "18a6519b4aa8d05c6f569a77f97b3c81");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.setRequestListenerWrappedRaw((Target) ZeusTransformUtils.wrapperContextForParams(target, Target.class, "jaldalix.plugin.common")), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Load-listener counterpart of setRequestListenerWrapped, with the same single wrap here and
     * the same cast of the super result.
     */
    public GlideRequestBuilder<TranscodeType> setLoadListenerWrapped(Target<TranscodeType> target) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false,
                "334df8c36de24a56c95186acb7a83016");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.setLoadListenerWrappedRaw((Target) ZeusTransformUtils.wrapperContextForParams(target, Target.class, "jaldalix.plugin.common")), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Typed single-thumbnail setter ending in super.setThumbnailRequestRaw. The thumbnail builder
     * is passed by reference, not cloned, in this class.
     */
    public GlideRequestBuilder<TranscodeType> setThumbnailRequest(RequestBuilderBase<TranscodeType> thumbnailRequest) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{thumbnailRequest}, this, changeQuickRedirect, false,
                "69c9b3f5fb406433dee058b5b664cf46");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.setThumbnailRequestRaw(thumbnailRequest), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Typed form of the alternate single-thumbnail setter, ending in
     * super.setThumbnailRequestAltRaw.
     */
    public GlideRequestBuilder<TranscodeType> setThumbnailRequestAlt(RequestBuilderBase<TranscodeType> thumbnailRequest) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{thumbnailRequest}, this, changeQuickRedirect, false,
                "7ce2851d33dcf086226ff54e1109f8dc");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.setThumbnailRequestAltRaw(thumbnailRequest), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    @SafeVarargs
    public final GlideRequestBuilder<TranscodeType> setThumbnailRequests(
            RequestBuilderBase<TranscodeType>... thumbnailRequests) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{thumbnailRequests}, this, changeQuickRedirect, false,
                "e53ccce478f7459047ca24a62f8b29fd");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.setThumbnailRequestsRaw(thumbnailRequests), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Typed thumbnail multiplier. The Float-boxed value goes to the proxy, then the primitive goes
     * to super.thumbnailMultiplierRaw.
     */
    public GlideRequestBuilder<TranscodeType> thumbnailMultiplier(float sizeMultiplier) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(sizeMultiplier)}, this, changeQuickRedirect, false,
                "992514f2f71af4de242b01bf47024ff0");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.thumbnailMultiplierRaw(sizeMultiplier), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Typed end of the catch-all model chain that loadModelAsObject and loadModelRaw reach.
     */
    public GlideRequestBuilder<TranscodeType> loadModel(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false,
                "a60834d56f281f5c58942fc7b3f416e1");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.loadModelRaw(o), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Typed Bitmap loader. It is the last step before super.loadBitmapRaw and the cast back.
     */
    public GlideRequestBuilder<TranscodeType> loadBitmap(Bitmap bitmap) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false,
                "7816a55df27d270f6ac41a77152a63c5");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.loadBitmapRaw(bitmap), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Typed Drawable loader ending in super.loadDrawableRaw.
     */
    public GlideRequestBuilder<TranscodeType> loadDrawable(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "00dd9386af8df1ee30907b57b1e0d6b8");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.loadDrawableRaw(drawable), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Typed String loader. It must call super.loadStringRaw, not loadStringRaw, to keep the raw
     * override from recursing.
     */
    public GlideRequestBuilder<TranscodeType> loadString(String string) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false,
                "7a2a2f56dc5b3b9b7a052e5b7892b826");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.loadStringRaw(string), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Typed Uri loader ending in super.loadUriRaw.
     */
    public GlideRequestBuilder<TranscodeType> loadUri(Uri uri) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false,
                "c93f34badeb9ac40792b2c2cf88c23b7");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.loadUriRaw(uri), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * End of the File chain. loadFileAsObject and loadFileRaw come here, and this goes to
     * super.loadFileRaw, the base implementation, never back to the override above.
     */
    public GlideRequestBuilder<TranscodeType> loadFile(File file) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false,
                "1390c915f16c447753684b30083bad13");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.loadFileRaw(file), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Typed resource-id loader. The boxed Integer goes unchanged to super.loadResourceIdRaw.
     */
    public GlideRequestBuilder<TranscodeType> loadResourceId(Integer resourceId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceId}, this, changeQuickRedirect, false,
                "e9ac5765436831791bd162e6d66b54c4");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.loadResourceIdRaw(resourceId), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * The only typed loader with no PatchProxy check. It goes straight to super.loadUrlRaw, so a
     * patch can reach the URL path only through loadUrlRaw or loadUrlAsObject.
     */
    @Deprecated
    public GlideRequestBuilder<TranscodeType> loadUrl(URL url) {
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.loadUrlRaw(url), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Typed byte-array loader. The array reference goes to the proxy and then to
     * super.loadByteArrayRaw without a copy.
     */
    public GlideRequestBuilder<TranscodeType> loadByteArray(byte[] model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false,
                "e5b01c2d7688eb436766bcd5a7f13a2e");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.loadByteArrayRaw(model), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

    /**
     * Final step of clone and cloneRequestRaw. The copy is made by super.cloneRequestRaw, and this
     * method only casts it back to GlideRequestBuilder.
     */
    public GlideRequestBuilder<TranscodeType> cloneRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "7157c5f2066a4076fe37384dc9b16ff6");
        if (result != null) {
            return (GlideRequestBuilder) result.result;
        }
        return (GlideRequestBuilder) ZeusTransformUtils.preCheckCast(super.cloneRequestRaw(), GlideRequestBuilder.class, "jaldalix.plugin.common");
    }

}
