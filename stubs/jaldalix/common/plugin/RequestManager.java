/*
 * Stand-in for the image library's request manager, with what the loader service calls:
 * load(path), load(uri), load(file), load(resId) load as a drawable, asBitmap() asks for a bitmap,
 * asGif() for an animated GIF. It builds the plug-in's GlideRequestBuilder, as the library's generated request
 * manager does; fetched URL data is kept in a disk cache under the context's cache folder.
 */
package jaldalix.common.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;

import java.io.File;

public class RequestManager {
    static final long SOURCE_CACHE_SIZE = 250L * 1024 * 1024;

    private final Glide glide;
    private final Context context;
    final DiskCache sourceCache;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
        sourceCache = DiskLruCacheWrapper.create(new File(context.getCacheDir(), "image_manager_disk_cache"), SOURCE_CACHE_SIZE);
    }

    <T> GlideRequestBuilder<T> as(Class<T> transcodeClass) {
        return new GlideRequestBuilder<>(glide, this, transcodeClass, context);
    }

    public RequestBuilder<Drawable> load(String path) {
        return as(Drawable.class).load(path);
    }

    public RequestBuilder<Drawable> load(Uri uri) {
        return (RequestBuilder<Drawable>) as(Drawable.class).loadUriRaw(uri);
    }

    public RequestBuilder<Drawable> load(File file) {
        return (RequestBuilder<Drawable>) as(Drawable.class).loadFileRaw(file);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return (RequestBuilder<Drawable>) as(Drawable.class).loadResourceIdRaw(resourceId);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return as(Bitmap.class);
    }

    public RequestBuilder<Drawable> asGif() {
        GlideRequestBuilder<Drawable> request = as(Drawable.class);
        request.gifOnly = true;
        return request;
    }
}
