/*
 * Stand-in for the image library's request builder, a small engine:
 * the model (path, URL, Uri, File, resource id, bytes, Bitmap or Drawable) is read, decoded with
 * BitmapFactory (a GIF request through ImageDecoder), sized to the override or the asked size
 * (Integer.MIN_VALUE keeps the source size) by the options' transformation, or scaled exactly
 * when there is none, and handed over as a Bitmap, a Drawable or, for File, the source file.
 * URL data is kept in the request manager's disk cache unless the strategy keeps nothing. A load
 * into a view shows the placeholder first, then the result or the error image on the main thread;
 * only a view's latest request is shown.
 */
package jaldalix.common.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Future;

import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilderBase<T> extends RequestBuilder<T> {
    protected static final BaseOptions downloadOnlyOptions =
            new RequestOptions().setDiskCacheStrategyData().setPriorityLow().setSkipMemoryCache(true);
    private static final Map<ImageView, Object> latestRequests = new WeakHashMap<>();

    private final Glide glide;
    private final RequestManager requestManager;
    private final Class<T> transcodeClass;
    private final Context context;
    protected BaseOptions requestOptions = new RequestOptions();
    private Object model;
    boolean gifOnly;
    private List<Target> listeners = new ArrayList<>();
    /**
     * Thumbnail requests and their multiplier are stored but never loaded here, unlike Glide,
     * which loads thumbnails beside the main request.
     */
    private List<RequestBuilderBase> thumbnails = new ArrayList<>();
    private float thumbnailMultiplier;
    /**
     * Transition options are stored but never applied, whereas Glide runs the chosen transition
     * when a result is shown.
     */
    private TransitionOptions transitionOptions;

    public RequestBuilderBase(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        this.glide = glide;
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    protected RequestBuilderBase(Class<T> transcodeClass, RequestBuilderBase<?> other) {
        this(other.glide, other.requestManager, transcodeClass, other.context);
        requestOptions = other.requestOptions.copy();
        model = other.model;
        gifOnly = other.gifOnly;
        listeners.addAll(other.listeners);
    }

    protected BaseOptions getRequestOptions() {
        return requestOptions;
    }

    private RequestBuilderBase<T> model(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilderBase loadStringRaw(String string) {
        return model(string);
    }

    public RequestBuilderBase loadFileRaw(File file) {
        return model(file);
    }

    public RequestBuilderBase loadUriRaw(Uri uri) {
        return model(uri);
    }

    public RequestBuilderBase loadResourceIdRaw(Integer resourceId) {
        return model(resourceId);
    }

    public RequestBuilderBase loadUrlRaw(URL url) {
        return model(url);
    }

    public RequestBuilderBase loadByteArrayRaw(byte[] bytes) {
        return model(bytes);
    }

    public RequestBuilderBase loadBitmapRaw(Bitmap bitmap) {
        return model(bitmap);
    }

    public RequestBuilderBase loadDrawableRaw(Drawable drawable) {
        return model(drawable);
    }

    public RequestBuilderBase loadModelRaw(Object model) {
        return model(model);
    }

    public Object loadStringAsObject(String string) {
        return loadStringRaw(string);
    }

    public Object loadFileAsObject(File file) {
        return loadFileRaw(file);
    }

    public Object loadUriAsObject(Uri uri) {
        return loadUriRaw(uri);
    }

    public Object loadResourceIdAsObject(Integer resourceId) {
        return loadResourceIdRaw(resourceId);
    }

    public Object loadUrlAsObject(URL url) {
        return loadUrlRaw(url);
    }

    public Object loadByteArrayAsObject(byte[] bytes) {
        return loadByteArrayRaw(bytes);
    }

    public Object loadBitmapAsObject(Bitmap bitmap) {
        return loadBitmapRaw(bitmap);
    }

    public Object loadDrawableAsObject(Drawable drawable) {
        return loadDrawableRaw(drawable);
    }

    public Object loadModelAsObject(Object model) {
        return loadModelRaw(model);
    }

    public RequestBuilderBase setCacheFallbackRaw(BaseOptions options) {
        requestOptions = requestOptions.copy().applyOptions(options);
        return this;
    }

    public RequestBuilderBase setRequestListenerWrappedRaw(Target target) {
        listeners = new ArrayList<>(Arrays.asList(target));
        return this;
    }

    public RequestBuilderBase setLoadListenerWrappedRaw(Target target) {
        listeners.add(target);
        return this;
    }

    public RequestBuilderBase setThumbnailRequestRaw(RequestBuilderBase thumbnail) {
        thumbnails = new ArrayList<>(Arrays.asList(thumbnail));
        return this;
    }

    public RequestBuilderBase setThumbnailRequestAltRaw(RequestBuilderBase thumbnail) {
        return setThumbnailRequestRaw(thumbnail);
    }

    public RequestBuilderBase setThumbnailRequestsRaw(RequestBuilderBase[] thumbnails) {
        this.thumbnails = new ArrayList<>(Arrays.asList(thumbnails));
        return this;
    }

    public RequestBuilderBase thumbnailMultiplierRaw(float sizeMultiplier) {
        thumbnailMultiplier = sizeMultiplier;
        return this;
    }

    public RequestBuilderBase setTransitionOptionsRaw(TransitionOptions transitionOptions) {
        this.transitionOptions = transitionOptions;
        return this;
    }

    public RequestBuilderBase cloneRequestRaw() {
        try {
            RequestBuilderBase<T> copy = (RequestBuilderBase<T>) super.clone();
            copy.requestOptions = requestOptions.copy();
            copy.listeners = new ArrayList<>(listeners);
            copy.thumbnails = new ArrayList<>(thumbnails);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public RequestBuilderBase asFileRaw() {
        return new RequestBuilderBase<>(File.class, this).setCacheFallbackRaw(downloadOnlyOptions);
    }

    @Override
    public RequestBuilder<T> load(String path) {
        return loadStringRaw(path);
    }

    @Override
    public RequestBuilder<T> load(Bitmap bitmap) {
        return loadBitmapRaw(bitmap);
    }

    @Override
    public RequestBuilder<T> apply(RequestOptions options) {
        return setCacheFallbackRaw(options);
    }

    @Override
    public void into(ImageView view) {
        // There is no main-thread check here, unlike Glide, whose into(ImageView) throws
        // IllegalArgumentException off the main thread. The load also runs at the source size,
        // where Glide waits for the view's measured size and may add a transformation from its
        // scale type.
        BaseOptions options = requestOptions;
        Object request = new Object();
        synchronized (latestRequests) {
            // An earlier request for the same view keeps running and only its result is dropped,
            // while Glide clears that earlier request.
            latestRequests.put(view, request);
        }
        show(view, options.get("placeholder"), options.get("placeholderDrawable"));
        Handler main = new Handler(Looper.getMainLooper());
        glide.executor.execute(() -> {
            Object result;
            try {
                result = load(Integer.MIN_VALUE, Integer.MIN_VALUE);
            } catch (Exception e) {
                result = e;
            }
            Object outcome = result;
            main.post(() -> {
                synchronized (latestRequests) {
                    if (latestRequests.get(view) != request) {
                        return;
                    }
                    latestRequests.remove(view);
                }
                if (outcome instanceof Exception) {
                    show(view, options.get("error"), options.get("errorDrawable"));
                    notifyListeners(null, (Exception) outcome);
                } else {
                    show(view, null, outcome);
                    notifyListeners((T) outcome, null);
                }
            });
        });
    }

    @Override
    public Future<T> submit(int width, int height) {
        return glide.executor.submit(() -> {
            try {
                T result = load(width, height);
                notifyListeners(result, null);
                return result;
            } catch (Exception e) {
                notifyListeners(null, e);
                throw e;
            }
        });
    }

    private void notifyListeners(T result, Exception error) {
        for (Target target : listeners) {
            if (error == null) {
                target.onResourceReady(result);
            } else {
                target.onLoadFailed(error);
            }
        }
    }

    private static void show(ImageView view, Object resId, Object image) {
        if (resId != null) {
            view.setImageResource((Integer) resId);
        } else if (image instanceof Bitmap) {
            view.setImageBitmap((Bitmap) image);
        } else if (image instanceof Drawable) {
            view.setImageDrawable((Drawable) image);
            if (image instanceof Animatable) {
                ((Animatable) image).start();
            }
        }
    }

    private T load(int width, int height) throws Exception {
        BaseOptions options = requestOptions;
        Object source = model;
        // A null model fails like any other error, so into shows the error image, whereas Glide
        // shows the fallback drawable, if one is set, for a null model.
        if (source == null) {
            throw new IllegalArgumentException("nothing to load");
        }
        if (transcodeClass == File.class) {
            return transcodeClass.cast(sourceFile(source, options));
        }
        Bitmap bitmap;
        if (source instanceof Bitmap) {
            bitmap = (Bitmap) source;
        } else if (source instanceof Drawable) {
            bitmap = draw((Drawable) source);
        } else if (source instanceof Integer) {
            bitmap = draw(context.getDrawable((Integer) source));
        } else {
            byte[] data = read(source, options);
            if (gifOnly) {
                if (data.length < 4 || !new String(data, 0, 4, Key.CHARSET).equals("GIF8")) {
                    throw new IOException("not a GIF: " + source);
                }
                // The GIF is decoded with no size or transformation and comes back as a platform
                // animated drawable, not Glide's GifDrawable, which applies transformations to
                // each frame.
                return transcodeClass.cast(ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(data))));
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            DecodeFormat format = (DecodeFormat) options.get("format");
            if (format != null) {
                decodeOptions.inPreferredConfig = format.config();
            }
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            if (bitmap == null) {
                throw new IOException("cannot decode " + source);
            }
        }
        int[] size = (int[]) options.get("size");
        if (size != null) {
            width = size[0];
            height = size[1];
        }
        int outWidth = width == Integer.MIN_VALUE ? bitmap.getWidth() : width;
        int outHeight = height == Integer.MIN_VALUE ? bitmap.getHeight() : height;
        Transformation<Bitmap> transformation = (Transformation<Bitmap>) options.get("transform");
        if (transformation != null) {
            bitmap = transformation.transform(bitmap, outWidth, outHeight);
        } else if (outWidth != bitmap.getWidth() || outHeight != bitmap.getHeight()) {
            bitmap = Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true);
        }
        if (transcodeClass == Bitmap.class) {
            return transcodeClass.cast(bitmap);
        }
        return transcodeClass.cast(new BitmapDrawable(context.getResources(), bitmap));
    }

    private static Bitmap draw(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean isRemote(String location) {
        return location.startsWith("http://") || location.startsWith("https://");
    }

    private byte[] read(Object source, BaseOptions options) throws IOException {
        if (source instanceof byte[]) {
            return (byte[]) source;
        }
        if (source instanceof File) {
            return Files.readAllBytes(((File) source).toPath());
        }
        String location = source.toString();
        if (isRemote(location)) {
            return Files.readAllBytes(fetch(location, options).toPath());
        }
        if (source instanceof String && !location.contains("://")) {
            return Files.readAllBytes(new File(location).toPath());
        }
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(location))) {
            if (in == null) {
                throw new IOException("cannot open " + location);
            }
            return in.readAllBytes();
        }
    }

    private File sourceFile(Object source, BaseOptions options) throws IOException {
        if (source instanceof File) {
            return (File) source;
        }
        String location = source.toString();
        if (isRemote(location)) {
            return fetch(location, options);
        }
        return new File(source instanceof String ? location : Uri.parse(location).getPath());
    }

    /** The fetched data as a file: the cache entry, or a temporary file when nothing is kept. */
    private File fetch(String url, BaseOptions options) throws IOException {
        DiskCacheStrategy strategy = (DiskCacheStrategy) options.get("strategy");
        boolean keep = strategy == null || strategy.cachesSource();
        // The cache key is the URL alone and the signature option is ignored, while Glide mixes
        // the signature into its disk cache keys.
        Key key = digest -> digest.update(url.getBytes(Key.CHARSET));
        File cached = keep ? requestManager.sourceCache.get(key) : null;
        if (cached != null) {
            return cached;
        }
        byte[] data;
        try (Response response = glide.client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            data = response.body().bytes();
        }
        if (keep) {
            requestManager.sourceCache.put(key, file -> {
                try {
                    Files.write(file.toPath(), data);
                    return true;
                } catch (IOException e) {
                    return false;
                }
            });
            cached = requestManager.sourceCache.get(key);
            if (cached != null) {
                return cached;
            }
        }
        File temp = File.createTempFile("image", null, context.getCacheDir());
        temp.deleteOnExit();
        Files.write(temp.toPath(), data);
        return temp;
    }
}
