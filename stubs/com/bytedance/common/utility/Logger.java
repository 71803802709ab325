/*
 * Stand-in for the maker's utility logger: writes to Android's log; debug output is off unless
 * set.
 */
package com.bytedance.common.utility;

import android.util.Log;

public final class Logger {
    private static volatile boolean debug;

    private Logger() {
    }

    public static boolean debug() {
        return debug;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
