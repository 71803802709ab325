/*
 * Stand-in for the image library: center crop; scales the bitmap to fill the size and cuts off what lies outside.
 */
package jaldalix.common.plugin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class CenterCrop implements Transformation<Bitmap> {
    @Override
    public Bitmap transform(Bitmap bitmap, int outWidth, int outHeight) {
        if (bitmap.getWidth() == outWidth && bitmap.getHeight() == outHeight) {
            return bitmap;
        }
        float scale = Math.max(outWidth / (float) bitmap.getWidth(), outHeight / (float) bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((outWidth - bitmap.getWidth() * scale) / 2f, (outHeight - bitmap.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, bitmap.getConfig());
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
