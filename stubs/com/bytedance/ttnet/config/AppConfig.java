/*
 * Stand-in for the maker's network library config: one per process, holding whether the library
 * is forced and the request action config.
 */
package com.bytedance.ttnet.config;

import android.content.Context;

import org.json.JSONObject;

public class AppConfig {
    private static volatile AppConfig instance;
    private volatile boolean forceUseCronet;
    private volatile JSONObject actionConfig;

    private AppConfig() {
    }

    public static AppConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public void setForceUseCronet(boolean forceUseCronet) {
        this.forceUseCronet = forceUseCronet;
    }

    public boolean isForceUseCronet() {
        return forceUseCronet;
    }

    public void setActionConfig(JSONObject actionConfig) {
        this.actionConfig = actionConfig;
    }

    public JSONObject getActionConfig() {
        return actionConfig;
    }
}
