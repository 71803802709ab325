/*
 * Stand-in for the host API's channel parameters: ids, app values, the server URLs and extras.
 */
package com.bytedance.ttgame.tob.common.plugin.api.ws.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WsInitInfo {
    private final int channelId;
    private final int fpid;
    private final String appKey;
    private final int aid;
    private final int appVersion;
    private final String deviceId;
    private final String installId;
    private final List<String> urls;
    private final Map<String, String> extras;

    public WsInitInfo(int channelId, int fpid, String appKey, int aid, int appVersion, String deviceId,
            String installId, List<String> urls, Map<String, String> extras) {
        this.channelId = channelId;
        this.fpid = fpid;
        this.appKey = appKey;
        this.aid = aid;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.installId = installId;
        this.urls = new ArrayList<>(urls);
        this.extras = new LinkedHashMap<>(extras);
    }

    public int getChannelId() {
        return channelId;
    }

    public int getFPID() {
        return fpid;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getAid() {
        return aid;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInstallId() {
        return installId;
    }

    public List<String> getUrls() {
        return urls;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
