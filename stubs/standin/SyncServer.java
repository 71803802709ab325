/*
 * Stand-in for the game's sync server, on this machine (loopback, free ports): over HTTP it
 * answers the access key request (GET /access_key) with the key it holds and keeps the query of
 * each request; its frontier is a PushServer, over which it pushes sync data as channel frames
 * (service: the sync service id, method: the business) and closes connections with an error.
 */
package standin;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SyncServer implements Closeable {
    public volatile String accessKey = "access-key-1";
    public final List<String> accessKeyQueries = new CopyOnWriteArrayList<>();
    public final PushServer frontier;
    private final HttpServer server;

    public SyncServer() throws IOException, InterruptedException {
        frontier = new PushServer();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/access_key", this::answerAccessKey);
        server.start();
    }

    /** The base URL to point the sync requests at. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
    }

    /** Pushes the data of a business as one frame of the given channel and service. */
    public void push(int channelId, int service, int business, String data) {
        frontier.push(WsChannelMsg.Builder.create(channelId).setService(service).setMethod(business)
                .setPayload(data.getBytes(StandardCharsets.UTF_8)).build().toFrame());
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
