/*
 * Stand-in for the game's settings server, on this machine (loopback, a free port). It answers
 * GET /service/settings/v3/ with the message, settings and AB versions it holds, and keeps the
 * query of each request it got.
 */
package standin;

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

public final class SettingsServer implements Closeable {
    public volatile String message = "success";
    public final JsonObject settings = new JsonObject();
    public final JsonObject abVersions = new JsonObject();
    public final List<String> queries = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public SettingsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/service/settings/v3/", this::answer);
        server.start();
    }

    /** The base URL to point the settings request at. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        queries.add(exchange.getRequestURI().getRawQuery());
        JsonObject data = new JsonObject();
        data.add("settings", settings);
        data.add("ab_versions", abVersions);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.add("data", data);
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
    }
}
