/*
 * Stand-in for the image library: center inside; a bitmap larger than the size is fitted into it, a smaller one stays as it is.
 */
package jaldalix.common.plugin;

import android.graphics.Bitmap;

public class CenterInside implements Transformation<Bitmap> {
    @Override
    public Bitmap transform(Bitmap bitmap, int outWidth, int outHeight) {
        if (bitmap.getWidth() <= outWidth && bitmap.getHeight() <= outHeight) {
            return bitmap;
        }
        return new FitCenter().transform(bitmap, outWidth, outHeight);
    }
}
