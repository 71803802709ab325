/*
 * Stand-in for the maker's network library: holds the app's depend adapter and logs through it.
 */
package org.chromium;

import android.util.Log;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

public class CronetDependManager {
    private static final CronetDependManager INSTANCE = new CronetDependManager();
    private volatile AbsCronetDependAdapter adapter;

    public static CronetDependManager inst() {
        return INSTANCE;
    }

    public void setAdapter(AbsCronetDependAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean loggerDebug() {
        AbsCronetDependAdapter current = adapter;
        return current != null && current.loggerDebug();
    }

    public void loggerD(String tag, String msg) {
        Log.d(tag, msg);
    }
}
