package jaldalix.common.plugin;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Pair;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One channel's WebSocket connection, run on its own handler thread. ConnectTask and ResultTask
 * set the params and hand message 2 (connect) or 7 (connect again with new params) with the URL
 * list to handleMsg; OnOpenTask, OnClosedTask and ReconnectTask act on what a socket reports.
 * States: 0 idle, 1 connecting, 2 failed, 3 closed, 4 open, 5 closing.
 */
public class WsConnection {

    /** Told of the connection's state. */
    public interface Callback {
        void onConnected(Response response);

        void onDisconnected();

        /** The retry policy has given up. */
        void retry();
    }

    /** Told of the socket's frames. */
    public interface Listener {
        void onOpen(Response response);

        void onMessage(byte[] frame);

        void onClosed(String url, int code, String reason);
    }

    static final int MAX_RETRIES = 3;
    static final long BASE_DELAY_MS = 500;
    static final long MAX_DELAY_MS = 30_000;

    final Handler mHandler;
    final Callback callback;
    final Listener listener;
    final RetryPolicy retryPolicy = new RetryPolicy();
    UrlProvider urlProvider = new UrlProvider(Collections.<String>emptyList());
    WsSocket currentSocket;
    boolean reconnecting;
    boolean closedByUser;
    private final OkHttpClient client = new OkHttpClient();
    private Map<String, String> params = Collections.emptyMap();
    private volatile int state;

    public WsConnection(Callback callback, Listener listener) {
        HandlerThread thread = new HandlerThread("WsConnection");
        thread.start();
        mHandler = new Handler(thread.getLooper());
        this.callback = callback;
        this.listener = listener;
    }

    public void connect(Map<String, String> params, List<String> urls) {
        mHandler.post(new ConnectTask(this, params, urls));
    }

    public void onParamsChanged(Map<String, String> params, List<String> urls) {
        mHandler.post(new ResultTask(this, params, urls));
    }

    /** Closes the connection for good: no reconnect follows. */
    public void disconnect() {
        mHandler.post(() -> {
            closedByUser = true;
            if (state == 4) {
                setState(5);
                currentSocket.close(1000, "disconnect");
            } else {
                if (currentSocket != null) {
                    currentSocket.cancel();
                    currentSocket = null;
                }
                setState(3);
            }
        });
    }

    /** False unless the socket is open and took the frame. */
    public boolean send(byte[] frame) {
        WsSocket socket = currentSocket;
        return state == 4 && socket != null && socket.send(frame);
    }

    public boolean isConnected() {
        return state == 4;
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    void setParams(Map<String, String> params) {
        this.params = params == null ? Collections.<String, String>emptyMap() : new LinkedHashMap<>(params);
    }

    @SuppressWarnings("unchecked")
    void handleMsg(Message msg) {
        urlProvider = new UrlProvider((List<String>) msg.obj);
        if (msg.what == 2) {
            closedByUser = false;
            retryPolicy.reset();
            connectTo(urlProvider.getUrl());
        } else if (msg.what == 7 && !closedByUser) {
            // An open socket is closed first; OnClosedTask then connects with the new params.
            if (state == 4) {
                reconnecting = true;
                setState(5);
                currentSocket.close(1000, "params changed");
            } else {
                connectTo(urlProvider.getUrl());
            }
        }
    }

    void onSocketOpened() {
        retryPolicy.reset();
        urlProvider.reset();
    }

    void connectTo(String url) {
        if (currentSocket != null) {
            currentSocket.cancel();
            currentSocket = null;
        }
        if (url == null) {
            setState(2);
            callback.retry();
            return;
        }
        setState(1);
        // OkHttp's URL type reads only http and https; the upgrade request is the same.
        HttpUrl.Builder httpUrl = HttpUrl.get(url.replaceFirst("^ws", "http")).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            httpUrl.addQueryParameter(param.getKey(), param.getValue());
        }
        WsSocket socket = new WsSocket(url);
        currentSocket = socket;
        socket.open(client, new Request.Builder().url(httpUrl.build()).build(), new SocketListener(this, socket));
    }

    /** Connects to url after delayMs, unless the user closed the channel or another socket came. */
    void scheduleReconnect(Long delayMs, String url, boolean resetRetries) {
        if (resetRetries) {
            retryPolicy.reset();
        }
        WsSocket expected = currentSocket;
        mHandler.postDelayed(() -> {
            if (!closedByUser && currentSocket == expected) {
                connectTo(url);
            }
        }, delayMs);
    }

    private void onSocketFailed(SocketListener socketListener, WsSocket socket) {
        if (currentSocket == socket) {
            setState(2);
            if (!closedByUser) {
                new ReconnectTask(socketListener, socket).run();
            }
        }
    }

    /** Tries again while attempts are left, each through the URL provider's next attempt. */
    final class RetryPolicy {
        private int attempts;

        boolean isRetrying() {
            return attempts < MAX_RETRIES;
        }

        void retry() {
            attempts++;
            Pair<String, Long> next = urlProvider.nextAttempt(null);
            scheduleReconnect(next.second, next.first, false);
        }

        void reset() {
            attempts = 0;
        }
    }

    /** The URLs in turn; the wait before an attempt doubles from BASE_DELAY_MS up to MAX_DELAY_MS. */
    static final class UrlProvider {
        private final List<String> urls;
        private int index;
        private int attempt;

        UrlProvider(List<String> urls) {
            this.urls = urls == null ? Collections.<String>emptyList() : urls;
        }

        String getUrl() {
            return urls.isEmpty() ? null : urls.get(index % urls.size());
        }

        Pair<String, Long> nextAttempt(Throwable cause) {
            index++;
            long delay = Math.min(BASE_DELAY_MS << Math.min(attempt++, 16), MAX_DELAY_MS);
            return Pair.create(getUrl(), delay);
        }

        void reset() {
            attempt = 0;
        }
    }

    /** Hands one socket's events to the channel's thread. */
    static final class SocketListener extends WebSocketListener {
        final WsConnection channel;
        private final WsSocket socket;

        SocketListener(WsConnection channel, WsSocket socket) {
            this.channel = channel;
            this.socket = socket;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            channel.mHandler.post(new OnOpenTask(this, socket, response));
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            socket.onReceived(bytes.size());
            byte[] frame = bytes.toByteArray();
            channel.mHandler.post(() -> {
                if (channel.currentSocket == socket && channel.listener != null) {
                    channel.listener.onMessage(frame);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            channel.mHandler.post(new OnClosedTask(this, socket, socket.url, code, reason));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            channel.mHandler.post(() -> channel.onSocketFailed(this, socket));
        }
    }
}
