/*
 * Stand-in for the image library (not served): the decode formats under the short name that the loader service reads.
 */
package jaldalix.common.plugin;

import android.graphics.Bitmap;

public enum abls implements DecodeFormat {
    PREFER_RGB_565(Bitmap.Config.RGB_565),
    PREFER_ARGB_8888(Bitmap.Config.ARGB_8888);

    private final Bitmap.Config config;

    abls(Bitmap.Config config) {
        this.config = config;
    }

    @Override
    public Bitmap.Config config() {
        return config;
    }
}
