/*
 * Stand-in for the maker's channel message. On the wire a message is one protobuf frame, written
 * and read with Wire's runtime: 1 seq id, 2 log id, 3 service, 4 method, 5 headers (key, value),
 * 6 payload encoding, 7 payload type, 8 payload. The channel id and the reply component stay on
 * this side.
 */
package com.bytedance.common.wschannel.model;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.ByteString;

public final class WsChannelMsg {
    private static final ProtoAdapter<Map<String, String>> HEADER =
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

    private int channelId;
    private long seqId;
    private long logId;
    private int service;
    private int method;
    private final List<MsgHeader> headers = new ArrayList<>();
    private String payloadEncoding;
    private String payloadType;
    private byte[] payload;
    private String replyComponentName;

    public int getChannelId() {
        return channelId;
    }

    public long getSeqId() {
        return seqId;
    }

    public long getLogId() {
        return logId;
    }

    public int getService() {
        return service;
    }

    public int getMethod() {
        return method;
    }

    public List<MsgHeader> getMsgHeaders() {
        return headers;
    }

    public String getPayloadEncoding() {
        return payloadEncoding;
    }

    public String getPayloadType() {
        return payloadType;
    }

    public byte[] getPayload() {
        return payload;
    }

    public String getReplayToComponentName() {
        return replyComponentName;
    }

    /** The frame that goes over the socket. */
    public byte[] toFrame() {
        try {
            Buffer buffer = new Buffer();
            ProtoWriter writer = new ProtoWriter(buffer);
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, seqId);
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, logId);
            ProtoAdapter.INT32.encodeWithTag(writer, 3, service);
            ProtoAdapter.INT32.encodeWithTag(writer, 4, method);
            for (MsgHeader header : headers) {
                HEADER.encodeWithTag(writer, 5, Map.of(header.key, header.value));
            }
            ProtoAdapter.STRING.encodeWithTag(writer, 6, payloadEncoding);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, payloadType);
            ProtoAdapter.BYTES.encodeWithTag(writer, 8, payload == null ? null : ByteString.of(payload));
            return buffer.readByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a frame that came in on the given channel. */
    public static WsChannelMsg fromFrame(int channelId, byte[] frame) throws IOException {
        Builder builder = Builder.create(channelId);
        ProtoReader reader = new ProtoReader(new Buffer().write(frame));
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1; ) {
            switch (tag) {
                case 1: builder.setSeqId(ProtoAdapter.UINT64.decode(reader)); break;
                case 2: builder.setLogId(ProtoAdapter.UINT64.decode(reader)); break;
                case 3: builder.setService(ProtoAdapter.INT32.decode(reader)); break;
                case 4: builder.setMethod(ProtoAdapter.INT32.decode(reader)); break;
                case 5:
                    for (Map.Entry<String, String> e : HEADER.decode(reader).entrySet()) {
                        builder.addMsgHeader(e.getKey(), e.getValue());
                    }
                    break;
                case 6: builder.setPayloadEncoding(ProtoAdapter.STRING.decode(reader)); break;
                case 7: builder.setPayloadType(ProtoAdapter.STRING.decode(reader)); break;
                case 8: builder.setPayload(ProtoAdapter.BYTES.decode(reader).toByteArray()); break;
                default: reader.skip();
            }
        }
        reader.endMessageAndGetUnknownFields(token);
        return builder.build();
    }

    @Override
    public String toString() {
        return "WsChannelMsg{channel " + channelId + ", seq " + seqId + ", service " + service
                + ", method " + method + ", " + (payload == null ? 0 : payload.length) + " bytes}";
    }

    public static final class MsgHeader {
        private final String key;
        private final String value;

        MsgHeader(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public static final class Builder {
        private final WsChannelMsg msg = new WsChannelMsg();

        public static Builder create(int channelId) {
            Builder builder = new Builder();
            builder.msg.channelId = channelId;
            return builder;
        }

        public Builder setSeqId(long seqId) {
            msg.seqId = seqId;
            return this;
        }

        public Builder setLogId(long logId) {
            msg.logId = logId;
            return this;
        }

        public Builder setService(int service) {
            msg.service = service;
            return this;
        }

        public Builder setMethod(int method) {
            msg.method = method;
            return this;
        }

        public Builder setPayloadEncoding(String payloadEncoding) {
            msg.payloadEncoding = payloadEncoding;
            return this;
        }

        public Builder setPayloadType(String payloadType) {
            msg.payloadType = payloadType;
            return this;
        }

        public Builder setPayload(byte[] payload) {
            msg.payload = payload;
            return this;
        }

        public Builder setReplyComponentName(String name) {
            msg.replyComponentName = name;
            return this;
        }

        public Builder addMsgHeader(String key, String value) {
            msg.headers.add(new MsgHeader(key, value));
            return this;
        }

        public WsChannelMsg build() {
            return msg;
        }
    }
}
