/*
 * Stand-in for the plug-in framework's intent service base: a plain IntentService here, as the host
 * and this plug-in share one process and class loader.
 */
package com.volcengine.zeus.service;

import android.app.IntentService;

public abstract class PluginIntentService extends IntentService {
    public PluginIntentService(String name) {
        super(name);
    }
}
