/*
 * Stand-in for the maker's network library: holds the app provider adapter and hands it the
 * monitor events and API results of requests, as JSON.
 */
package org.chromium;

import com.bytedance.ttnet.cronet.AbsCronetDependAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class CronetAppProviderManager {
    private static final CronetAppProviderManager INSTANCE = new CronetAppProviderManager();
    private volatile AbsCronetDependAdapter adapter;
    private volatile int processFlag;

    public static CronetAppProviderManager inst() {
        return INSTANCE;
    }

    public void setAdapter(AbsCronetDependAdapter adapter) {
        this.adapter = adapter;
    }

    /** 1: run the network library in this process, 2: do not, other: only in the main process. */
    public int getProcessFlag() {
        return processFlag;
    }

    public void setProcessFlag(int processFlag) {
        this.processFlag = processFlag;
    }

    public void sendAppMonitorEvent(String metricName, String valueJson) {
        AbsCronetDependAdapter current = adapter;
        if (current != null) {
            current.sendAppMonitorEvent(valueJson, metricName);
        }
    }

    public void handleApiResult(boolean isOut, String apiName, String httpMethod, String url, long code,
                                long totalTime, long dnsTime, long connectionTime, long sendTime, long readTime,
                                long sslTime, long tlsTime, long txBytes, long rxBytes, boolean isCache, long port,
                                long protocol, String domain, String metricName, String requestType, int error,
                                int subError, String requestLogId) {
        try {
            JSONObject json = new JSONObject()
                    .put("api", apiName).put("method", httpMethod).put("url", url).put("status", code)
                    .put("duration", totalTime).put("domain", domain).put("port", port).put("error", error);
            sendAppMonitorEvent(metricName, json.toString());
        } catch (JSONException ignored) {
        }
    }
}
