/*
 * Stand-in for the host's settings parser: reads one named entry of the cached settings JSON
 * (CachedDataUtils key "settings") into a class with Gson.
 */
package com.bytedance.ttgame.tob.common.host.framework.cache;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class SettingsJsonParser {
    public static final String SETTINGS_KEY = "settings";

    private SettingsJsonParser() {
    }

    /** The entry as a T, or null when the settings do not hold it or cannot be read. */
    public static <T> T parse(Class<T> type, String name) {
        String json = CachedDataUtils.getString(SETTINGS_KEY, null);
        if (json == null) {
            return null;
        }
        try {
            JsonObject settings = JsonParser.parseString(json).getAsJsonObject();
            JsonElement entry = settings.get(name);
            return entry == null ? null : new Gson().fromJson(entry, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
