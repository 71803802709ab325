/*
 * Stand-in for the maker's channel parameters: ids, app values, server URLs and extras. The
 * channel sends them as the query of its WebSocket URL.
 */
package com.bytedance.common.wschannel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChannelInfo {
    public final int channelId;
    public final List<String> urls;
    /** The query parameters of the connection, in order. */
    public final Map<String, String> params;

    private ChannelInfo(Builder builder) {
        channelId = builder.channelId;
        urls = new ArrayList<>(builder.urls);
        params = new LinkedHashMap<>(builder.params);
    }

    public static final class Builder {
        private final int channelId;
        private final List<String> urls = new ArrayList<>();
        private final Map<String, String> params = new LinkedHashMap<>();

        private Builder(int channelId) {
            this.channelId = channelId;
            params.put("channel_id", String.valueOf(channelId));
        }

        public static Builder create(int channelId) {
            return new Builder(channelId);
        }

        public Builder setFPID(int fpid) {
            return extra("fpid", String.valueOf(fpid));
        }

        public Builder setAppKey(String appKey) {
            return extra("app_key", appKey);
        }

        public Builder setAid(int aid) {
            return extra("aid", String.valueOf(aid));
        }

        public Builder setAppVersion(int appVersion) {
            return extra("version_code", String.valueOf(appVersion));
        }

        public Builder setDeviceId(String deviceId) {
            return extra("device_id", deviceId);
        }

        public Builder setInstallId(String installId) {
            return extra("install_id", installId);
        }

        public Builder urls(List<String> urls) {
            this.urls.addAll(urls);
            return this;
        }

        public Builder extras(Map<String, String> extras) {
            params.putAll(extras);
            return this;
        }

        public Builder extra(String key, String value) {
            params.put(key, value);
            return this;
        }

        public ChannelInfo builder() {
            return new ChannelInfo(this);
        }
    }
}
