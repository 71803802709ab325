/*
 * Stand-in for the host's monitor: reports a state that the code should never reach, by logging
 * it as an error.
 */
package com.bytedance.ttgame.tob.common.host.base.api.monitor;

import android.util.Log;

public final class GBSDKMonitor {
    private GBSDKMonitor() {
    }

    public static void ensureNotReachHere(String tag, String message, Throwable throwable) {
        Log.e(tag, "should not reach here: " + message, throwable);
    }
}
