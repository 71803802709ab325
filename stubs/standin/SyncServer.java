/*
 * Stand-in for the game's sync server, on this machine (loopback, free ports): over HTTP it
 * answers the access key request (GET /access_key) with the key it holds and keeps the query of
 * each request; its frontier is a PushServer, over which it pushes sync data as channel frames
 * (service 20032, method 1: a sync record whose topic carries the data of a business under the
 * next cursor of that sync id) and closes connections with an error. It keeps the data it pushes
 * and the data that comes up in "upload" topics, acknowledges those with the cursor reached, and
 * answers any other topic with what it keeps after the topic's cursor.
 */
package standin;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import jaldalix.common.plugin.AccountHeader;
import jaldalix.common.plugin.BsyncTopic;
import jaldalix.common.plugin.Flag;
import jaldalix.common.plugin.ProtocolVersion;
import jaldalix.common.plugin.SyncPayload;
import jaldalix.common.plugin.SyncRecord;
import jaldalix.common.plugin.TopicType;
import okio.ByteString;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SyncServer implements Closeable {
    public volatile String accessKey = "access-key-1";
    public final List<String> accessKeyQueries = new CopyOnWriteArrayList<>();
    public final PushServer frontier;
    /** The sync records that came up, in order. */
    public final List<SyncRecord> received = new CopyOnWriteArrayList<>();
    /** The packets kept per sync id; the cursor of each is its place, counted from 1. */
    private final Map<Long, List<SyncPayload>> kept = new ConcurrentHashMap<>();
    private final HttpServer server;

    public SyncServer() throws IOException, InterruptedException {
        frontier = new PushServer();
        frontier.reply = this::answer;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/access_key", this::answerAccessKey);
        server.start();
    }

    /** The base URL to point the sync requests at. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
    }

    /** Keeps the data of a business (its sync id) and pushes it as one sync record frame. */
    public void push(int channelId, int business, String data) {
        SyncPayload packet = new SyncPayload.SyncPayloadBuilder().setBusiness(business)
                .setData(ByteString.encodeUtf8(data)).buildPayload();
        long cursor = keep(business, Collections.singletonList(packet));
        frontier.push(frame(channelId, business, topic(business, cursor - 1, cursor, "", Collections.singletonList(packet))));
    }

    private synchronized long keep(long syncId, List<SyncPayload> packets) {
        List<SyncPayload> list = kept.computeIfAbsent(syncId, id -> new CopyOnWriteArrayList<>());
        list.addAll(packets);
        return list.size();
    }

    private static BsyncTopic topic(long syncId, long refCursor, long newCursor, String reqId, List<SyncPayload> packets) {
        return new BsyncTopic.BsyncTopicBuilder().setFlag(Flag.None).setTopicType(TopicType.SpecTopic)
                .setSyncId(syncId).setRefCursor(refCursor).setNewCursor(newCursor).setReqId(reqId)
                .setPackets(packets).build();
    }

    private static byte[] frame(int channelId, long syncId, BsyncTopic... topics) {
        AccountHeader header = new AccountHeader.Builder().setVersion(ProtocolVersion.V1).setFlag(Flag.None)
                .setSyncId(syncId).build();
        SyncRecord record = new SyncRecord.Builder().setHeader(header).setTopics(java.util.Arrays.asList(topics)).build();
        return WsChannelMsg.Builder.create(channelId).setService(20032).setMethod(1).setPayloadEncoding("pb")
                .setPayload(SyncRecord.ADAPTER.encode(record)).build().toFrame();
    }

    /** Answers a sync record that came up (method 2); echoes any other frame. */
    private byte[] answer(byte[] frame) {
        try {
            WsChannelMsg msg = WsChannelMsg.fromFrame(0, frame);
            if (msg.getMethod() != 2) {
                return frame;
            }
            SyncRecord record = SyncRecord.ADAPTER.decode(msg.getPayload());
            received.add(record);
            List<BsyncTopic> answers = new ArrayList<>();
            for (BsyncTopic topic : record.topics) {
                if ("upload".equals(topic.reqId)) {
                    long cursor = keep(topic.syncId, topic.packets);
                    List<SyncPayload> acks = new ArrayList<>();
                    for (SyncPayload packet : topic.packets) {
                        acks.add(new SyncPayload.SyncPayloadBuilder().setBusiness(packet.business).setMd5(packet.md5)
                                .setData(ByteString.EMPTY).buildPayload());
                    }
                    answers.add(topic(topic.syncId, cursor - acks.size(), cursor, "upload", acks));
                } else {
                    List<SyncPayload> all = kept.getOrDefault(topic.syncId, Collections.emptyList());
                    int from = (int) Math.min(topic.refCursor == null ? 0 : topic.refCursor, all.size());
                    answers.add(topic(topic.syncId, from, all.size(), topic.reqId, new ArrayList<>(all.subList(from, all.size()))));
                }
            }
            return frame(0, record.header.syncId == null ? 0 : record.header.syncId, answers.toArray(new BsyncTopic[0]));
        } catch (IOException e) {
            return null;
        }
    }

    private void answerAccessKey(HttpExchange exchange) throws IOException {
        accessKeyQueries.add(exchange.getRequestURI().getRawQuery());
        JsonObject reply = new JsonObject();
        reply.addProperty("access_key", accessKey);
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
        frontier.close();
    }
}
