/*
 * Stand-in for the image library: the decode formats, each the bitmap config that decoding prefers.
 */
package jaldalix.common.plugin;

import android.graphics.Bitmap;

public enum DecodeFormat {
    PREFER_RGB_565(Bitmap.Config.RGB_565),
    PREFER_ARGB_8888(Bitmap.Config.ARGB_8888);

    private final Bitmap.Config config;

    DecodeFormat(Bitmap.Config config) {
        this.config = config;
    }

    public Bitmap.Config config() {
        return config;
    }
}
