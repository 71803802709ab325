/*
 * Stand-in for the maker's network library: the adapter through which it asks the app for its
 * settings and hands it monitor events.
 */
package com.bytedance.ttnet.cronet;

public abstract class AbsCronetDependAdapter {
    public abstract boolean loggerDebug();

    public abstract void sendAppMonitorEvent(String json, String logType);
}
