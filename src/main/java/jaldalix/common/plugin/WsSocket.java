/*
 * Wraps one OkHttp WebSocket for one URL and reports its byte counts to TrafficMonitor. open must
 * run before send, close or cancel, because those calls use the socket that open creates.
 */
package jaldalix.common.plugin;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One WebSocket opened to one URL; each frame sent or received is reported to the TrafficMonitor.
 */
public class WsSocket {
    final String url;
    private WebSocket webSocket;

    WsSocket(String url) {
        this.url = url;
    }

    void open(OkHttpClient client, Request request, WebSocketListener listener) {
        webSocket = client.newWebSocket(request, listener);
    }

    boolean send(byte[] frame) {
        // OkHttp returns false when the socket is closing, closed or over its outgoing queue
        // limit. Such a frame is not counted as sent traffic.
        boolean queued = webSocket.send(ByteString.of(frame));
        if (queued) {
            TrafficMonitor.getInstance().onTrafficChanged(url, frame.length, 0, false);
        }
        return queued;
    }

    void onReceived(int bytes) {
        TrafficMonitor.getInstance().onTrafficChanged(url, 0, bytes, false);
    }

    void close(int code, String reason) {
        webSocket.close(code, reason);
    }

    void cancel() {
        webSocket.cancel();
    }
}
