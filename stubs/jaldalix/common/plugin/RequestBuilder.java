/*
 * Stand-in for the image library's request builder, with what the loader service calls:
 * load(path) and load(bitmap) set what to load, apply(options) applies options, into(view) loads
 * into the view, submit(width, height) loads in the background and gives a Future. RequestBuilderBase does
 * the work.
 */
package jaldalix.common.plugin;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.Future;

public abstract class RequestBuilder<T> implements Cloneable {
    public abstract RequestBuilder<T> load(String path);

    public abstract RequestBuilder<T> load(Bitmap bitmap);

    public abstract RequestBuilder<T> apply(RequestOptions options);

    public abstract void into(ImageView view);

    public abstract Future<T> submit(int width, int height);
}
