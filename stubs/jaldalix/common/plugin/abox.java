/*
 * Stand-in for the image library (not served): center inside; a bitmap larger than the size is fitted into it, a smaller one stays as it is.
 */
package jaldalix.common.plugin;

import android.graphics.Bitmap;

public class abox implements Transformation<Bitmap> {
    @Override
    public Bitmap transform(Bitmap bitmap, int outWidth, int outHeight) {
        if (bitmap.getWidth() <= outWidth && bitmap.getHeight() <= outHeight) {
            return bitmap;
        }
        return new abop().transform(bitmap, outWidth, outHeight);
    }
}
