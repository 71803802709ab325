/*
 * Stand-in for the image library's request builder under the short names that the loader service
 * calls: aX(path) and b(bitmap) set what to load, b(options) applies options, a(view) loads into
 * the view, e(width, height) loads in the background and gives a Future. RequestBuilderBase does
 * the work.
 */
package jaldalix.common.plugin;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.Future;

public abstract class abih<T> implements Cloneable {
    public abstract abih<T> aX(String path);

    public abstract abih<T> b(Bitmap bitmap);

    public abstract abih<T> b(abtx options);

    public abstract void a(ImageView view);

    public abstract Future<T> e(int width, int height);
}
