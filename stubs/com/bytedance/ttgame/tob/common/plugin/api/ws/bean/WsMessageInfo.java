/*
 * Stand-in for the host API's message: channel, ids, service and method, payload and headers.
 */
package com.bytedance.ttgame.tob.common.plugin.api.ws.bean;

import java.util.LinkedHashMap;
import java.util.Map;

public class WsMessageInfo {
    private final Builder b;

    private WsMessageInfo(Builder builder) {
        b = builder;
    }

    public int getChannelId() {
        return b.channelId;
    }

    public long getSeqId() {
        return b.seqId;
    }

    public long getLogId() {
        return b.logId;
    }

    public int getService() {
        return b.service;
    }

    public int getMethod() {
        return b.method;
    }

    public String getPayloadEncoding() {
        return b.payloadEncoding;
    }

    public String getPayloadType() {
        return b.payloadType;
    }

    public byte[] getPayLoad() {
        return b.payload;
    }

    public String getReplayToComponentName() {
        return b.replyComponentName;
    }

    public Map<String, String> getMsgHeaders() {
        return b.headers;
    }

    public static class Builder {
        private final int channelId;
        private long seqId;
        private long logId;
        private int service;
        private int method;
        private String payloadEncoding;
        private String payloadType;
        private byte[] payload;
        private String replyComponentName;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder(int channelId) {
            this.channelId = channelId;
        }

        public Builder seqId(long seqId) {
            this.seqId = seqId;
            return this;
        }

        public Builder logId(long logId) {
            this.logId = logId;
            return this;
        }

        public Builder serviceAndMethod(int service, int method) {
            this.service = service;
            this.method = method;
            return this;
        }

        public Builder payloadInfo(String payloadEncoding, String payloadType, byte[] payload) {
            this.payloadEncoding = payloadEncoding;
            this.payloadType = payloadType;
            this.payload = payload;
            return this;
        }

        public Builder replyComponentName(String replyComponentName) {
            this.replyComponentName = replyComponentName;
            return this;
        }

        public Builder msgHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public WsMessageInfo build() {
            return new WsMessageInfo(this);
        }
    }
}
