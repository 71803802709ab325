/*
 * Stand-in for the image library: fit center; scales the bitmap up or down until it fits the size, keeping its aspect.
 */
package jaldalix.common.plugin;

import android.graphics.Bitmap;

public class FitCenter implements Transformation<Bitmap> {
    @Override
    public Bitmap transform(Bitmap bitmap, int outWidth, int outHeight) {
        float scale = Math.min(outWidth / (float) bitmap.getWidth(), outHeight / (float) bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
