/*
 * Stand-in for the host's cached key-value store: values kept in memory for the process. A remote
 * update runs a CachedRequest, keeps the settings of a successful reply under "settings" (where
 * SettingsJsonParser reads them) and tells the remote update listeners.
 */
package com.bytedance.ttgame.tob.common.host.framework.cache;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CachedDataUtils {
    private static final Map<String, Object> values = new ConcurrentHashMap<>();

    private static final Set<CachedUpdateListener> remoteUpdateListeners = new CopyOnWriteArraySet<>();

    private CachedDataUtils() {
    }

    /** Something that fetches the remote settings. */
    public interface CachedRequest {
        SettingResponse request();
    }

    /**
     * Runs the request on the calling thread; a successful reply with settings replaces the cached
     * settings and each listener is told once. A failed reply changes nothing.
     */
    public static void updateCached(CachedRequest request) {
        SettingResponse response = request.request();
        if (response == null || !response.isSuccess() || response.getSettings() == null) {
            return;
        }
        putString(SettingsJsonParser.SETTINGS_KEY, response.getSettings().toString());
        for (CachedUpdateListener listener : remoteUpdateListeners) {
            listener.onUpdate();
        }
    }

    /**
     * This stand-in holds one settings source, so every listener hears of every update, whatever
     * its caller name; the flag is taken as the caller gives it. A listener added twice is kept once.
     */
    public static void addRemoteUpdateListener(String callerName, CachedUpdateListener listener, boolean flag) {
        remoteUpdateListeners.add(listener);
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
