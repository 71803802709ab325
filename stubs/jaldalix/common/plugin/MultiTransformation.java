/*
 * Stand-in for the image library: several transformations applied in the order given.
 */
package jaldalix.common.plugin;

import android.graphics.Bitmap;

public class MultiTransformation implements Transformation<Bitmap> {
    private final Transformation<Bitmap>[] transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<Bitmap>... transformations) {
        // Accepts an empty list, unlike Glide, which throws IllegalArgumentException.
        this.transformations = transformations;
    }

    @Override
    public Bitmap transform(Bitmap bitmap, int outWidth, int outHeight) {
        for (Transformation<Bitmap> transformation : transformations) {
            bitmap = transformation.transform(bitmap, outWidth, outHeight);
        }
        return bitmap;
    }
}
