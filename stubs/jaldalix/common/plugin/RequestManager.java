/*
 * Stand-in for the image library's request manager under the short names that the loader service
 * calls: aX(path), b(uri), D(file), b(resId) load as a drawable, eo() asks for a bitmap, ep() for
 * an animated GIF. It builds the plug-in's GlideRequestBuilder, as the library's generated request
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
        sourceCache = DiskCacheProvider.create(new File(context.getCacheDir(), "image_manager_disk_cache"), SOURCE_CACHE_SIZE);
    }

    <T> GlideRequestBuilder<T> as(Class<T> transcodeClass) {
        return new GlideRequestBuilder<>(glide, this, transcodeClass, context);
    }

    public abih<Drawable> aX(String path) {
        return as(Drawable.class).aX(path);
    }

    public abih<Drawable> b(Uri uri) {
        return (abih<Drawable>) as(Drawable.class).loadUriRaw(uri);
    }

    public abih<Drawable> D(File file) {
        return (abih<Drawable>) as(Drawable.class).loadFileRaw(file);
    }

    public abih<Drawable> b(Integer resourceId) {
        return (abih<Drawable>) as(Drawable.class).loadResourceIdRaw(resourceId);
    }

    public abih<Bitmap> eo() {
        return as(Bitmap.class);
    }

    public abih<Drawable> ep() {
        GlideRequestBuilder<Drawable> request = as(Drawable.class);
        request.gifOnly = true;
        return request;
    }
}
