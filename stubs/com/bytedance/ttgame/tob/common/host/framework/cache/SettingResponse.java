/*
 * Stand-in for the host's cache API: what a CachedRequest gives back, the settings as a JSON object.
 */
package com.bytedance.ttgame.tob.common.host.framework.cache;

import com.google.gson.JsonObject;

public final class SettingResponse {
    private final boolean success;
    private final String message;
    private final JsonObject settings;

    public SettingResponse(boolean success, String message, JsonObject settings) {
        this.success = success;
        this.message = message;
        this.settings = settings;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public JsonObject getSettings() {
        return settings;
    }
}
