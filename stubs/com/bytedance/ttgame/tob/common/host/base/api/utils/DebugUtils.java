/*
 * Stand-in for the host's debug helpers: whether the test environment (BOE) is switched on, which
 * the host keeps in the app's "debug" preferences under "boe_open".
 */
package com.bytedance.ttgame.tob.common.host.base.api.utils;

import android.content.Context;

public final class DebugUtils {
    private DebugUtils() {
    }

    public static boolean isBoeOpen(Context context) {
        return context.getSharedPreferences("debug", Context.MODE_PRIVATE).getBoolean("boe_open", false);
    }
}
