/*
 * Stand-in for the host's core data API: the app context, the game's config, versions and
 * environment that the host hands to its plug-ins.
 */
package com.bytedance.ttgame.tob.common.host.base.api.core;

import android.content.Context;
import android.util.Pair;

public interface ICoreDataService {
    Context getAppContext();

    Config getConfig();

    /** The SDK version name and code. */
    Pair<String, Integer> getHostVersion();

    /** This plug-in's version name and code. */
    Pair<String, Integer> getPluginVersion();

    boolean isDebugMode();

    String getEnv();

    boolean isRunningCloud();

    class Config {
        public String appId;
        public int osdkPkgType;
    }
}
