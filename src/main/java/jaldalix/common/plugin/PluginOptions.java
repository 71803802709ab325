/*
 * Gives a BaseOptions subclass that keeps chained calls typed as PluginOptions, with every method
 * first offered to a hot patch. Each method passes its boxed arguments to PatchProxy.proxy; a
 * non-null result is returned in place of the body. Otherwise an override delegates to its final
 * "Typed" counterpart, which calls the BaseOptions implementation through super and casts the
 * result back with ZeusTransformUtils.preCheckCast. Transformation and Source arguments are also
 * wrapped by ZeusTransformUtils.wrapperContextForParams under the "jaldalix.plugin.common" tag.
 * Static create methods build a fresh instance and apply one Typed setter, while six shared
 * accessors lazily build and cache preset instances in static fields.
 */
package jaldalix.common.plugin;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

/**
 * Every override returns BaseOptions to match the parent signature, and each has a final Typed
 * twin returning PluginOptions, so a chain such as new
 * PluginOptions().configureETyped().configureMTyped() needs no casts between steps.
 */
public final class PluginOptions extends BaseOptions implements Cloneable {
    
    /**
     * The six cached fields are written only by sharedA through sharedF, one field per accessor.
     * Each stays null until its accessor first runs without a patch result, and after that the
     * same object is handed to every later caller.
     */
    private static PluginOptions cachedA;
    private static PluginOptions cachedB;
    private static PluginOptions cachedC;
    private static PluginOptions cachedD;
    private static PluginOptions cachedE;
    private static PluginOptions cachedF;
    // Hot-patch hook: while a patch is installed, PatchProxy returns its result instead of running the method body.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The boolean is boxed as a Byte holding 1 for true and 0 for false, because the proxy takes
     * an Object array. For example, setFlagA(true) passes {Byte 1}; unpatched, it returns whatever
     * setFlagATyped(true) returns.
     */
    @Override
    public BaseOptions setFlagA(boolean flagA) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flagA ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "0f60089cd46a25e504269985ff238c9f");
        // A non-null PatchProxyResult means an installed patch handled the call, so its result
        // field is cast and returned and the body below never runs. A null result means no patch
        // claimed this method.
        if (result != null) {
            return (BaseOptions) result.result;
        }
        // Delegating keeps one body per setting: the override only exposes the Typed result under
        // the wider BaseOptions return type.
        return setFlagATyped(flagA);
    }

    /**
     * This is the entry point reached through a BaseOptions reference. The identifier string
     * passed to the proxy here is the same one setFlagBTyped passes.
     */
    @Override
    public BaseOptions setFlagB(boolean flagB) {
        // False is still sent as Byte 0 rather than left out, so the proxy argument array always
        // has exactly one element for this setter.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flagB ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "8e46fa215c148c0e9b4a6073961153ca");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setFlagBTyped(flagB);
    }

    /**
     * This follows the same patch-then-delegate order as setFlagA; with no patch, setFlagCTyped
     * passes the raw boolean to BaseOptions.setFlagC.
     */
    @Override
    public BaseOptions setFlagC(boolean flagC) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flagC ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "de2de9c3b8277f9fff00142c6e6dabe8");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setFlagCTyped(flagC);
    }

    /**
     * createFlagD reaches the same BaseOptions.setFlagD by calling setFlagDTyped directly on a new
     * instance, so that path skips this override.
     */
    @Override
    public BaseOptions setFlagD(boolean flagD) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flagD ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "3e9824ab154281a1bf5b24771d38775c");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setFlagDTyped(flagD);
    }

    /**
     * The Theme is handed to the proxy and to setThemeTyped unchanged. Unlike the Transformation
     * and Source setters, nothing here is wrapped.
     */
    @Override
    public BaseOptions setTheme(Resources.Theme theme) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{theme}, this, changeQuickRedirect, false,
                "ae70045c472ec429dd2d4097c7c041fe");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setThemeTyped(theme);
    }

    /**
     * The Class key and the Transformation go to the proxy as received. Only on the unpatched path
     * is the Transformation wrapped with the plugin tag before it is delegated; the Class is
     * passed through untouched.
     */
    @Override
    public BaseOptions setTransformFor(Class cls, Transformation transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls, transformation}, this, changeQuickRedirect, false,
                "d7eb4d3d84b2ac0d4097c5bd7d4d42e1");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        // setTransformForTyped applies the same wrapperContextForParams call to the value it
        // receives before handing it to BaseOptions.
        return setTransformForTyped(cls, (Transformation) ZeusTransformUtils.wrapperContextForParams(transformation,
                Transformation.class, "jaldalix.plugin.common"));
    }

    /**
     * The whole array is put into the proxy argument array as one element, not spread out. Its
     * elements are not wrapped, either here or in setTransformsTyped.
     */
    @Override
    public BaseOptions setTransforms(Transformation[] transformations) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformations}, this, changeQuickRedirect, false,
                "195de8bb4a5782ed2393a30f4ef8371e");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setTransformsTyped(transformations);
    }

    /**
     * The int is boxed with new Integer for the proxy. For example, setIntA(5) passes {Integer 5}
     * and, unpatched, returns what setIntATyped(5) returns.
     */
    @Override
    public BaseOptions setIntA(int intA) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(intA)}, this, changeQuickRedirect, false,
                "d5e82fd69aa121467dc32d2ec742b875");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setIntATyped(intA);
    }

    /**
     * Among the int setters, only this one has no matching static create method here; the others
     * have createIntA and createIntC through createIntF.
     */
    @Override
    public BaseOptions setIntB(int intB) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(intB)}, this, changeQuickRedirect, false,
                "8444a0a4cce62741dcf7b92cbf4d3888");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setIntBTyped(intB);
    }

    /**
     * createIntC builds a fresh instance and calls setIntCTyped directly, so both paths end in
     * BaseOptions.setIntC.
     */
    @Override
    public BaseOptions setIntC(int intC) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(intC)}, this, changeQuickRedirect, false,
                "c3f8d45daef6dbbc372b50d1996992f7");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setIntCTyped(intC);
    }

    /**
     * The value is forwarded with no range check in this class, so zero or negative values reach
     * BaseOptions.setIntD as given.
     */
    @Override
    public BaseOptions setIntD(int intD) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(intD)}, this, changeQuickRedirect, false,
                "2ca5c834828332827fc73bd05c9581fc");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setIntDTyped(intD);
    }

    /**
     * Negative and zero values are passed on unchanged; any limits are left to
     * BaseOptions.setIntE.
     */
    @Override
    public BaseOptions setIntE(int intE) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(intE)}, this, changeQuickRedirect, false,
                "9f5c6cbb7c08f7939130dd2b3c7c025f");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setIntETyped(intE);
    }

    /**
     * This follows the same shape as setIntA with its own identifier string, and createIntF is its
     * static counterpart.
     */
    @Override
    public BaseOptions setIntF(int intF) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(intF)}, this, changeQuickRedirect, false,
                "77eda8ac6daf33cb5f444e27f4be4379");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setIntFTyped(intF);
    }

    /**
     * The CompressFormat enum constant is passed through as it is; a null value also reaches the
     * proxy and setFormatTyped, with no check here.
     */
    @Override
    public BaseOptions setFormat(Bitmap.CompressFormat compressFormat) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{compressFormat}, this, changeQuickRedirect, false,
                "b6bb61bc2b5a8bfd0e341aabd9634e0e");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setFormatTyped(compressFormat);
    }

    /**
     * The DiskCacheStrategy object is neither copied nor wrapped before it reaches setStrategyTyped.
     */
    @Override
    public BaseOptions setStrategy(DiskCacheStrategy strategy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false,
                "bf4bc7147b7f4a5646163762fd9b2489");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setStrategyTyped(strategy);
    }

    /**
     * The Loader is forwarded as given. createLoader applies the same setting to a new instance
     * through setLoaderTyped.
     */
    @Override
    public BaseOptions setLoader(Loader loader) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loader}, this, changeQuickRedirect, false,
                "d16961ae9ab6aa5f0b4a54a569834f32");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setLoaderTyped(loader);
    }

    /**
     * The Transformation is wrapped with the plugin tag before delegation. setTransformTyped then
     * wraps the value it receives once more before calling BaseOptions.setTransform.
     */
    @Override
    public BaseOptions setTransform(Transformation transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false,
                "8c1addc618115c8a063ab50560bc6378");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setTransformTyped((Transformation) ZeusTransformUtils.wrapperContextForParams(transformation,
                Transformation.class, "jaldalix.plugin.common"));
    }

    /**
     * The Encoder is not wrapped, unlike Transformation and Source arguments, and goes straight to
     * setEncoderTyped.
     */
    @Override
    public BaseOptions setEncoder(Encoder encoder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{encoder}, this, changeQuickRedirect, false,
                "aa88cb6c58be80507b0bc414a724c908");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setEncoderTyped(encoder);
    }

    /**
     * This has the same shape as setTransformFor, but it ends in BaseOptions.setTransformForAlt
     * through its own Typed method and identifier string.
     */
    @Override
    public BaseOptions setTransformForAlt(Class cls, Transformation transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls, transformation}, this, changeQuickRedirect, false,
                "28d33a82780a04a5d1a2728f914e647e");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setTransformForAltTyped(cls, (Transformation) ZeusTransformUtils.wrapperContextForParams(transformation,
                Transformation.class, "jaldalix.plugin.common"));
    }

    /**
     * The Downsample is passed unchanged. createDownsample is the static path to the same setting.
     */
    @Override
    public BaseOptions setDownsample(Downsample downsample) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downsample}, this, changeQuickRedirect, false,
                "4b9a96d5a88c58c6f154cf9860ff2f00");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setDownsampleTyped(downsample);
    }

    /**
     * This raw form accepts any Object as the value. Only callers of createOption or
     * setOptionTyped get the compile-time match between Option<V> and V, and this raw call to
     * setOptionTyped bypasses that match.
     */
    @Override
    public BaseOptions setOption(Option option, Object value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{option, value}, this, changeQuickRedirect, false,
                "aaf16a49ec96cb2aaaa4cfe883cc04d1");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setOptionTyped(option, value);
    }

    /**
     * The Transformation is wrapped here, and setFallbackTransformTyped wraps the value it
     * receives again before calling BaseOptions.setFallbackTransform.
     */
    @Override
    public BaseOptions setFallbackTransform(Transformation transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, this, changeQuickRedirect, false,
                "a9c10d279f1f55e680780fb2e2a0ab46");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setFallbackTransformTyped((Transformation) ZeusTransformUtils.wrapperContextForParams(transformation,
                Transformation.class, "jaldalix.plugin.common"));
    }

    /**
     * This does not call Object.clone. Unpatched, it returns copyTyped(), which is whatever
     * BaseOptions.copy yields, and it passes the same identifier string as copy and copyTyped. The
     * return type stays Object, as Cloneable callers expect.
     */
    @Override
    public Object clone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "2c66e72548f0034fe7c4b56e118bd030");
        if (result != null) {
            return result.result;
        }
        return copyTyped();
    }

    /**
     * The other options object is passed as received; how its settings merge into this one is
     * decided by BaseOptions.applyOptions.
     */
    @Override
    public BaseOptions applyOptions(BaseOptions baseOptions) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{baseOptions}, this, changeQuickRedirect, false,
                "e8126ba2122ffbcd8ee560a22016628e");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return applyOptionsTyped(baseOptions);
    }

    /**
     * The Drawable is forwarded unchanged. createPlaceholder applies it to a fresh instance
     * instead.
     */
    @Override
    public BaseOptions setPlaceholder(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "5cee1257e03c5b7fb6754c553c2313ff");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setPlaceholderTyped(drawable);
    }

    /**
     * This has the same body and identifier string as clone, but it returns the BaseOptions type,
     * so chains can continue without casting from Object.
     */
    @Override
    public BaseOptions copy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "2c66e72548f0034fe7c4b56e118bd030");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return copyTyped();
    }

    /**
     * This is a no-argument preset, so the proxy receives an empty Object array. None of the
     * shared accessors in this class use configureA.
     */
    @Override
    public BaseOptions configureA() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "5d6e54e8ca38ce1c4e274c3554bdf4e3");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureATyped();
    }

    /**
     * This is another preset with an empty argument array; its effect is defined entirely by
     * BaseOptions.configureB.
     */
    @Override
    public BaseOptions configureB() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "4a126a1ac762276f24e8e4b68482a26c");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureBTyped();
    }

    /**
     * This is the first of the two steps sharedC applies when it builds cachedC.
     */
    @Override
    public BaseOptions configureC() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "d39bc79979211b706f4a3fdb1016b60f");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureCTyped();
    }

    /**
     * None of the shared accessors use this preset; it is reached only through this override or
     * configureDTyped.
     */
    @Override
    public BaseOptions configureD() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "8ecbea5e8e43a47bbbe43d434656b447");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureDTyped();
    }

    /**
     * sharedA builds cachedA by applying this preset first and configureM second.
     */
    @Override
    public BaseOptions configureE() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "3a3d7e819d90d82675273fcfa2e840b3");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureETyped();
    }

    /**
     * Like configureD, this preset is not part of any shared accessor chain.
     */
    @Override
    public BaseOptions configureF() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "e2e768a8e18706af7f062839647c7da3");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureFTyped();
    }

    /**
     * sharedB uses this preset as the first step of cachedB.
     */
    @Override
    public BaseOptions configureG() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "f136a14e1d18cb04f20c0676b4d71a75");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureGTyped();
    }

    /**
     * This preset is not used by the shared accessors and delegates straight to configureHTyped.
     */
    @Override
    public BaseOptions configureH() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "7fc0412df6e79a8dd5b1f15948f920ef");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureHTyped();
    }

    /**
     * sharedD starts cachedD with this preset.
     */
    @Override
    public BaseOptions configureI() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "a50f2400acae28b3521b2bdde0ecf786");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureITyped();
    }

    /**
     * The float is boxed as a Float. For example, setScale(0.5f) passes {Float 0.5} and,
     * unpatched, ends in BaseOptions.setScale(0.5f).
     */
    @Override
    public BaseOptions setScale(float scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(scale)}, this, changeQuickRedirect, false,
                "02478358d01478d1f487313cbafc161a");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setScaleTyped(scale);
    }

    /**
     * The error Drawable goes to setErrorTyped unchanged; there is no static create method for it
     * here.
     */
    @Override
    public BaseOptions setError(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "86a2de8b4bea2bd3ef1b33e6af94e8ca");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setErrorTyped(drawable);
    }

    /**
     * The Source is wrapped with the plugin tag before delegation, and setSourceTyped wraps the
     * value it receives again before calling BaseOptions.setSource.
     */
    @Override
    public BaseOptions setSource(Source source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false,
                "6e705e24a3208d38af84bc6aa1ed461c");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setSourceTyped((Source) ZeusTransformUtils.wrapperContextForParams(source, Source.class,
                "jaldalix.plugin.common"));
    }

    /**
     * sharedE begins cachedE with this preset.
     */
    @Override
    public BaseOptions configureJ() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "902c1d6145c6c47695cba6d7461502bb");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureJTyped();
    }

    /**
     * sharedF begins cachedF with this preset.
     */
    @Override
    public BaseOptions configureK() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "2e2056d87771291fd89fc556ecdc7fc7");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureKTyped();
    }

    /**
     * This preset is not used by any shared accessor and delegates straight to configureLTyped.
     */
    @Override
    public BaseOptions configureL() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "b138fc5fc4d7b8acc89a1c7d49305879");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureLTyped();
    }

    /**
     * Each of the six shared accessors applies this preset as its second and final step, so it
     * runs after whichever other preset was applied first.
     */
    @Override
    public BaseOptions configureM() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "0a3b9bdb87204c30b4dc2bca49af315b");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return configureMTyped();
    }

    /**
     * The fallback Drawable is forwarded unchanged. createFallback applies it to a new instance.
     */
    @Override
    public BaseOptions setFallback(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "43670f34729d2c91c5837565a7e77d7b");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setFallbackTyped(drawable);
    }

    /**
     * Both ints are boxed in order, width then height. For example, setSize(100, 200) passes
     * {Integer 100, Integer 200}, and setSizeTyped receives them in the same order.
     */
    @Override
    public BaseOptions setSize(int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this,
                changeQuickRedirect, false, "0a366d82fba93d023dd11d74e6468eca");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setSizeTyped(width, height);
    }

    /**
     * This takes a raw Class; setResourceClassTyped accepts it as Class<?>, so no element type is
     * enforced.
     */
    @Override
    public BaseOptions setResourceClass(Class cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false,
                "e12d2a0238113e69bf35b368eeb227c8");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setResourceClassTyped(cls);
    }

    /**
     * The long is boxed as a Long, so the full 64-bit value reaches the proxy. For example,
     * setTimeout(30000L) passes {Long 30000}.
     */
    @Override
    public BaseOptions setTimeout(long timeout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeout)}, this, changeQuickRedirect, false,
                "b753b6f3463acb449bf5a7e03e8d895e");
        if (result != null) {
            return (BaseOptions) result.result;
        }
        return setTimeoutTyped(timeout);
    }

    /**
     * The static forms pass null as the instance and true as the static flag to the proxy. Each
     * unpatched call builds a new instance rather than reusing a cached one.
     */
    public static PluginOptions createScale(float scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(scale)}, null, changeQuickRedirect, true,
                "57f50a2c7a96546c6ad42ed9f1b0b8eb");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        // The setter is applied to a brand-new object, so two calls to createScale return two
        // distinct instances, even for equal scales.
        return new PluginOptions().setScaleTyped(scale);
    }

    /**
     * The DiskCacheStrategy is not wrapped; the result is a new instance with only this one setting
     * applied on top of the constructor defaults.
     */
    public static PluginOptions createStrategy(DiskCacheStrategy strategy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strategy}, null, changeQuickRedirect, true,
                "a3311dcb88546b54a3f76f8de6a934ed");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setStrategyTyped(strategy);
    }

    /**
     * This builds a fresh PluginOptions and chains setDownsampleTyped, returning whatever object
     * that call returns.
     */
    public static PluginOptions createDownsample(Downsample downsample) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downsample}, null, changeQuickRedirect, true,
                "92532734edb259faecd37091d0802d96");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setDownsampleTyped(downsample);
    }

    /**
     * The patch result is cast to PluginOptions, since this static method's return type is
     * narrower than the overrides' BaseOptions.
     */
    public static PluginOptions createPlaceholder(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, null, changeQuickRedirect, true,
                "2f4627d5728894180cd41d2fcc1db604");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setPlaceholderTyped(drawable);
    }

    /**
     * For example, createIntA(3) proxies {Integer 3} statically and, unpatched, returns new
     * PluginOptions().setIntATyped(3).
     */
    public static PluginOptions createIntA(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true,
                "2507f10058cf2145b8396061d0c0f9cb");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setIntATyped(value);
    }

    /**
     * This is the static counterpart of setFallback; the Drawable is not wrapped.
     */
    public static PluginOptions createFallback(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, null, changeQuickRedirect, true,
                "0dc05637d461324e47e6273ef715ade7");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setFallbackTyped(drawable);
    }

    /**
     * This builds a new instance with only intC applied.
     */
    public static PluginOptions createIntC(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true,
                "9729d8012300e24447139071a95f2017");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setIntCTyped(value);
    }

    /**
     * The boolean is boxed as Byte 1 or 0 for the static proxy call, matching the instance
     * setters.
     */
    public static PluginOptions createFlagD(boolean flag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "e116d7bfb3e2c9078d52c3237e8f2f0d");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setFlagDTyped(flag);
    }

    /**
     * For example, createSize(100, 200) proxies {100, 200} with a null instance, then calls
     * setSizeTyped(100, 200) on a new object, which proxies the same values again as an instance
     * call.
     */
    public static PluginOptions createSize(int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, null,
                changeQuickRedirect, true, "220a49405a62a7f0d60f26985b9b92b5");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setSizeTyped(width, height);
    }

    /**
     * This builds a new instance with only intD applied.
     */
    public static PluginOptions createIntD(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true,
                "148ee6bbe8388b8b538373410ca0ccf5");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setIntDTyped(value);
    }

    /**
     * The Source is wrapped before the new instance is created. setSourceTyped then wraps the
     * value it receives again.
     */
    public static PluginOptions createSource(Source source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, null, changeQuickRedirect, true,
                "386ef5818e5d832f92cfcd195cd6ddd2");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        Source wrappedSource = (Source) ZeusTransformUtils.wrapperContextForParams(source, Source.class,
                "jaldalix.plugin.common");
        return new PluginOptions().setSourceTyped(wrappedSource);
    }

    /**
     * Unpatched, the first call builds cachedA and every later call returns that same object. For
     * example, two successive calls with no patch return the identical reference.
     */
    public static PluginOptions sharedA() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "32a48d1d95d48aee6ef3cda7325b388d");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        // A patch result returns before this check, so a patched call neither reads nor fills
        // cachedA.
        if (cachedA == null) {
            // configureETyped runs before configureMTyped. The field keeps whatever the last call
            // in the chain returns, which need not be the object the constructor made.
            cachedA = new PluginOptions().configureETyped().configureMTyped();
        }
        return cachedA;
    }

    /**
     * This lazily builds and returns cachedB from the configureG and configureM presets.
     */
    public static PluginOptions sharedB() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "388af5c241a8b2b8e14bca23c875b7cc");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        // Once cachedB is set it is never cleared or rebuilt in this class.
        if (cachedB == null) {
            cachedB = new PluginOptions().configureGTyped().configureMTyped();
        }
        return cachedB;
    }

    /**
     * This lazily builds cachedC from configureC followed by configureM.
     */
    public static PluginOptions sharedC() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "a229adc335fb58f4b58a6a8dc5ca7a69");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        if (cachedC == null) {
            cachedC = new PluginOptions().configureCTyped().configureMTyped();
        }
        return cachedC;
    }

    /**
     * This lazily builds cachedD from configureI followed by configureM.
     */
    public static PluginOptions sharedD() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "e6b8e982dd0f4ae6761e023a90b7c394");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        if (cachedD == null) {
            cachedD = new PluginOptions().configureITyped().configureMTyped();
        }
        return cachedD;
    }

    /**
     * The Bitmap Transformation is wrapped before setTransformTyped, which applies the same
     * wrapper to its argument before calling super.
     */
    public static PluginOptions createTransform(Transformation<Bitmap> transformation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transformation}, null, changeQuickRedirect, true,
                "a2990412579675081b811dbc90ba6b52");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        Transformation wrappedTransformation = (Transformation) ZeusTransformUtils.wrapperContextForParams(
                transformation, Transformation.class, "jaldalix.plugin.common");
        return new PluginOptions().setTransformTyped(wrappedTransformation);
    }

    /**
     * This lazily builds cachedE from configureJ followed by configureM.
     */
    public static PluginOptions sharedE() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "b807f3be4c02298469a545bdd0bc1199");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        if (cachedE == null) {
            cachedE = new PluginOptions().configureJTyped().configureMTyped();
        }
        return cachedE;
    }

    /**
     * The type parameter ties the value to the Option at compile time. At run time both go into
     * the proxy array as plain Objects.
     */
    public static <V> PluginOptions createOption(Option<V> option, V value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{option, value}, null, changeQuickRedirect, true,
                "102d851f5344f7dac69e392869d59915");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setOptionTyped(option, value);
    }

    /**
     * The Class<?> is forwarded unchanged to a new instance.
     */
    public static PluginOptions createResourceClass(Class<?> cls) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cls}, null, changeQuickRedirect, true,
                "f80f95fbf133d8f4c68513b24f1d0d86");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setResourceClassTyped(cls);
    }

    /**
     * This builds a new instance with only the Loader applied.
     */
    public static PluginOptions createLoader(Loader loader) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loader}, null, changeQuickRedirect, true,
                "05cdbeb1eaf1bb81310bf2e2da6499ff");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setLoaderTyped(loader);
    }

    /**
     * For example, createTimeout(5000L) proxies {Long 5000} and then calls setTimeoutTyped(5000L)
     * on a fresh object.
     */
    public static PluginOptions createTimeout(long timeout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeout)}, null, changeQuickRedirect, true,
                "7e88d2fd010fcf8c48b3fe3d86c53464");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setTimeoutTyped(timeout);
    }

    /**
     * The Encoder is not wrapped on this path, just as in the instance setter.
     */
    public static PluginOptions createEncoder(Encoder encoder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{encoder}, null, changeQuickRedirect, true,
                "29330115a232bfd3d3070723b626670d");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setEncoderTyped(encoder);
    }

    /**
     * This builds a new instance with only intF applied.
     */
    public static PluginOptions createIntF(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true,
                "0406c94e9277b43c78f859f001e30e1f");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setIntFTyped(value);
    }

    /**
     * This builds a new instance with only intE applied.
     */
    public static PluginOptions createIntE(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true,
                "af6e4ea94aa3844b7bf36cb1f815eee4");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setIntETyped(value);
    }

    /**
     * The CompressFormat constant is passed as is to a fresh instance.
     */
    public static PluginOptions createFormat(Bitmap.CompressFormat compressFormat) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{compressFormat}, null, changeQuickRedirect, true,
                "b6c8657f310f55463b7c3844c8776b15");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return new PluginOptions().setFormatTyped(compressFormat);
    }

    /**
     * This lazily builds cachedF from configureK followed by configureM, mirroring the other five
     * shared accessors.
     */
    public static PluginOptions sharedF() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "77b13d17e6283b90410f8f387fa979fc");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        // The null check is the only guard, and nothing in this class resets the field, so the
        // preset is built at most once per unpatched path.
        if (cachedF == null) {
            cachedF = new PluginOptions().configureKTyped().configureMTyped();
        }
        return cachedF;
    }

    /**
     * This uses the same identifier string as setScale, so both entry points pass one key to
     * PatchProxy.
     */
    public final PluginOptions setScaleTyped(float scale) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(scale)}, this, changeQuickRedirect, false,
                "02478358d01478d1f487313cbafc161a");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        // The call must go to super.setScale, not setScale: the override delegates back here, so
        // calling it would recurse without end. preCheckCast with PluginOptions.class and the
        // plugin tag runs before the cast keeps the chain typed.
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setScale(scale), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Like every Typed setter, this checks the proxy before calling BaseOptions, so a call that
     * enters through setFlagA may be offered to the proxy twice.
     */
    public final PluginOptions setFlagATyped(boolean flagA) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flagA ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "0f60089cd46a25e504269985ff238c9f");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        // This is super.setFlagA rather than this.setFlagA, to avoid looping through the override.
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setFlagA(flagA), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This returns the BaseOptions result as PluginOptions after passing it through preCheckCast.
     */
    public final PluginOptions setFlagBTyped(boolean flagB) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flagB ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "8e46fa215c148c0e9b4a6073961153ca");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setFlagB(flagB), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The raw boolean, not the boxed Byte, is what reaches BaseOptions.setFlagC.
     */
    public final PluginOptions setFlagCTyped(boolean flagC) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flagC ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "de2de9c3b8277f9fff00142c6e6dabe8");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setFlagC(flagC), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This is called both by setStrategy and by createStrategy on a new instance.
     */
    public final PluginOptions setStrategyTyped(DiskCacheStrategy strategy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false,
                "bf4bc7147b7f4a5646163762fd9b2489");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setStrategy(strategy), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This is called both by setDownsample and by createDownsample.
     */
    public final PluginOptions setDownsampleTyped(Downsample downsample) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{downsample}, this, changeQuickRedirect, false,
                "4b9a96d5a88c58c6f154cf9860ff2f00");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setDownsample(downsample), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This is called both by setPlaceholder and by createPlaceholder.
     */
    public final PluginOptions setPlaceholderTyped(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "5cee1257e03c5b7fb6754c553c2313ff");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setPlaceholder(drawable), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The value reaches BaseOptions.setIntA unchanged; this method only checks the proxy and
     * re-types the result.
     */
    public final PluginOptions setIntATyped(int intA) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(intA)}, this, changeQuickRedirect, false,
                "d5e82fd69aa121467dc32d2ec742b875");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setIntA(intA), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Only the setError override calls this method; there is no static create path for it.
     */
    public final PluginOptions setErrorTyped(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "86a2de8b4bea2bd3ef1b33e6af94e8ca");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setError(drawable), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Only setIntB reaches this method, since there is no createIntB.
     */
    public final PluginOptions setIntBTyped(int intB) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(intB)}, this, changeQuickRedirect, false,
                "8444a0a4cce62741dcf7b92cbf4d3888");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setIntB(intB), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This serves both setFallback and createFallback.
     */
    public final PluginOptions setFallbackTyped(Drawable drawable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false,
                "43670f34729d2c91c5837565a7e77d7b");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setFallback(drawable), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This serves both setIntC and createIntC.
     */
    public final PluginOptions setIntCTyped(int intC) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(intC)}, this, changeQuickRedirect, false,
                "c3f8d45daef6dbbc372b50d1996992f7");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setIntC(intC), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Only setTheme calls this method; the Theme is passed to super unwrapped.
     */
    public final PluginOptions setThemeTyped(Resources.Theme theme) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{theme}, this, changeQuickRedirect, false,
                "ae70045c472ec429dd2d4097c7c041fe");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setTheme(theme), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This serves both setFlagD and createFlagD.
     */
    public final PluginOptions setFlagDTyped(boolean flagD) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(flagD ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "3e9824ab154281a1bf5b24771d38775c");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setFlagD(flagD), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Width and height keep their order on the way to BaseOptions.setSize.
     */
    public final PluginOptions setSizeTyped(int width, int height) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height)}, this,
                changeQuickRedirect, false, "0a366d82fba93d023dd11d74e6468eca");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setSize(width, height), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This serves both setIntD and createIntD.
     */
    public final PluginOptions setIntDTyped(int intD) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(intD)}, this, changeQuickRedirect, false,
                "2ca5c834828332827fc73bd05c9581fc");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setIntD(intD), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The Source is wrapped here as well, inside the super call, so direct callers of this method
     * also get a wrapped value in BaseOptions.
     */
    public final PluginOptions setSourceTyped(Source source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false,
                "6e705e24a3208d38af84bc6aa1ed461c");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setSource((Source) ZeusTransformUtils.wrapperContextForParams(source,
                Source.class, "jaldalix.plugin.common")), PluginOptions.class, "jaldalix.plugin.common");
    }

    /**
     * clone and copy both end here, and all three methods pass the same identifier string to the
     * proxy. The copy itself comes from BaseOptions.copy.
     */
    public final PluginOptions copyTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "2c66e72548f0034fe7c4b56e118bd030");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.copy(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The <V> parameter makes option and value agree at compile time. super.setOption then
     * receives them without further checks here.
     */
    public final <V> PluginOptions setOptionTyped(Option<V> option, V value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{option, value}, this, changeQuickRedirect, false,
                "aaf16a49ec96cb2aaaa4cfe883cc04d1");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setOption(option, value), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This serves both setResourceClass and createResourceClass.
     */
    public final PluginOptions setResourceClassTyped(Class<?> resourceClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{resourceClass}, this, changeQuickRedirect, false,
                "e12d2a0238113e69bf35b368eeb227c8");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setResourceClass(resourceClass), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This serves both setFormat and createFormat.
     */
    public final PluginOptions setFormatTyped(Bitmap.CompressFormat format) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{format}, this, changeQuickRedirect, false,
                "b6bb61bc2b5a8bfd0e341aabd9634e0e");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setFormat(format), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This serves both setIntE and createIntE.
     */
    public final PluginOptions setIntETyped(int intE) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(intE)}, this, changeQuickRedirect, false,
                "9f5c6cbb7c08f7939130dd2b3c7c025f");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setIntE(intE), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The long is passed to BaseOptions.setTimeout without narrowing.
     */
    public final PluginOptions setTimeoutTyped(long timeout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(timeout)}, this, changeQuickRedirect, false,
                "b753b6f3463acb449bf5a7e03e8d895e");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setTimeout(timeout), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This serves both setLoader and createLoader.
     */
    public final PluginOptions setLoaderTyped(Loader loader) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{loader}, this, changeQuickRedirect, false,
                "d16961ae9ab6aa5f0b4a54a569834f32");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setLoader(loader), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Only the configureA override calls this method.
     */
    public final PluginOptions configureATyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "5d6e54e8ca38ce1c4e274c3554bdf4e3");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureA(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This serves both setEncoder and createEncoder.
     */
    public final PluginOptions setEncoderTyped(Encoder encoder) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{encoder}, this, changeQuickRedirect, false,
                "aa88cb6c58be80507b0bc414a724c908");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setEncoder(encoder), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * This serves both setIntF and createIntF.
     */
    public final PluginOptions setIntFTyped(int intF) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(intF)}, this, changeQuickRedirect, false,
                "77eda8ac6daf33cb5f444e27f4be4379");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setIntF(intF), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Only the configureB override calls this method.
     */
    public final PluginOptions configureBTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "4a126a1ac762276f24e8e4b68482a26c");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureB(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * sharedC calls this method first, before configureMTyped.
     */
    public final PluginOptions configureCTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "d39bc79979211b706f4a3fdb1016b60f");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureC(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Only the configureD override calls this method.
     */
    public final PluginOptions configureDTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "8ecbea5e8e43a47bbbe43d434656b447");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureD(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * sharedA calls this method first, before configureMTyped.
     */
    public final PluginOptions configureETyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "3a3d7e819d90d82675273fcfa2e840b3");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureE(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Only the configureF override calls this method.
     */
    public final PluginOptions configureFTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "e2e768a8e18706af7f062839647c7da3");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureF(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * sharedB calls this method first, before configureMTyped.
     */
    public final PluginOptions configureGTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "f136a14e1d18cb04f20c0676b4d71a75");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureG(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Only the configureH override calls this method.
     */
    public final PluginOptions configureHTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "7fc0412df6e79a8dd5b1f15948f920ef");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureH(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * sharedD calls this method first, before configureMTyped.
     */
    public final PluginOptions configureITyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "a50f2400acae28b3521b2bdde0ecf786");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureI(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The transform is wrapped inside the super call, so direct callers also pass a wrapped value
     * to BaseOptions.setTransform.
     */
    public final PluginOptions setTransformTyped(Transformation<Bitmap> transform) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transform}, this, changeQuickRedirect, false,
                "8c1addc618115c8a063ab50560bc6378");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setTransform((Transformation) ZeusTransformUtils.wrapperContextForParams(transform,
                Transformation.class, "jaldalix.plugin.common")), PluginOptions.class, "jaldalix.plugin.common");
    }

    @SafeVarargs
    public final PluginOptions setTransformsTyped(Transformation<Bitmap>... transforms) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transforms}, this, changeQuickRedirect, false,
                "195de8bb4a5782ed2393a30f4ef8371e");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setTransforms(transforms), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The transform is wrapped inside the super call before BaseOptions.setFallbackTransform sees
     * it.
     */
    public final PluginOptions setFallbackTransformTyped(Transformation<Bitmap> transform) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{transform}, this, changeQuickRedirect, false,
                "a9c10d279f1f55e680780fb2e2a0ab46");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setFallbackTransform((Transformation) ZeusTransformUtils.wrapperContextForParams(transform,
                Transformation.class, "jaldalix.plugin.common")), PluginOptions.class, "jaldalix.plugin.common");
    }

    /**
     * Class<T> and Transformation<T> share T, so the key and the transform must agree at compile
     * time; at run time only the transform is wrapped.
     */
    public final <T> PluginOptions setTransformForTyped(Class<T> type, Transformation<T> transform) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, transform}, this, changeQuickRedirect, false,
                "d7eb4d3d84b2ac0d4097c5bd7d4d42e1");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setTransformFor(type,
                (Transformation) ZeusTransformUtils.wrapperContextForParams(transform, Transformation.class, "jaldalix.plugin.common")),
                PluginOptions.class, "jaldalix.plugin.common");
    }

    /**
     * This matches setTransformForTyped but ends in BaseOptions.setTransformForAlt under its own
     * identifier string.
     */
    public final <T> PluginOptions setTransformForAltTyped(Class<T> type, Transformation<T> transform) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, transform}, this, changeQuickRedirect, false,
                "28d33a82780a04a5d1a2728f914e647e");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.setTransformForAlt(type,
                (Transformation) ZeusTransformUtils.wrapperContextForParams(transform, Transformation.class, "jaldalix.plugin.common")),
                PluginOptions.class, "jaldalix.plugin.common");
    }

    /**
     * sharedE calls this method first, before configureMTyped.
     */
    public final PluginOptions configureJTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "902c1d6145c6c47695cba6d7461502bb");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureJ(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * sharedF calls this method first, before configureMTyped.
     */
    public final PluginOptions configureKTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "2e2056d87771291fd89fc556ecdc7fc7");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureK(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * The other options object is passed to super.applyOptions unchanged, and the combined result
     * is re-typed as PluginOptions.
     */
    public final PluginOptions applyOptionsTyped(BaseOptions other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false,
                "e8126ba2122ffbcd8ee560a22016628e");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.applyOptions(other), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Only the configureL override calls this method.
     */
    public final PluginOptions configureLTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "b138fc5fc4d7b8acc89a1c7d49305879");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureL(), PluginOptions.class,
                "jaldalix.plugin.common");
    }

    /**
     * Each shared accessor ends its chain here, so the object this returns is what gets stored in
     * the cached field.
     */
    public final PluginOptions configureMTyped() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "0a3b9bdb87204c30b4dc2bca49af315b");
        if (result != null) {
            return (PluginOptions) result.result;
        }
        return (PluginOptions) ZeusTransformUtils.preCheckCast(super.configureM(), PluginOptions.class,
                "jaldalix.plugin.common");
    }
}
