/*
 * Stand-in for the host's cached key-value store: values kept in memory for the process.
 */
package com.bytedance.ttgame.tob.common.host.framework.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CachedDataUtils {
    private static final Map<String, Object> values = new ConcurrentHashMap<>();

    private CachedDataUtils() {
    }

    public static void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public static void putString(String key, String value) {
        values.put(key, value);
    }

    public static String getString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }
}
