/*
 * Stand-in for the maker's utility library: whether the device is one that runs MIUI.
 */
package com.ss.android.common.util;

import android.os.Build;

public final class ToolUtils {
    private ToolUtils() {
    }

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
