/*
 * Stand-in for the maker's network library: receives its monitor events and request results.
 */
package com.ttnet.org.chromium.net;

public abstract class TTMonitorProvider {
    public abstract void sendAppMonitorEvent(String metricName, String valueJson);

    public abstract void handleApiResult(boolean isOut, String apiName, String httpMethod, String url, long code,
                                         long totalTime, long dnsTime, long connectionTime, long sendTime,
                                         long readTime, long sslTime, long tlsTime, long txBytes, long rxBytes,
                                         boolean isCache, long port, long protocol, String domain, String metricName,
                                         String requestType, int error, int subError, String requestLogId);
}
