/*
 * Stand-in for the image library (not served): a decode format, the bitmap config that decoding prefers.
 */
package jaldalix.common.plugin;

import android.graphics.Bitmap;

public interface DecodeFormat {
    Bitmap.Config config();
}
