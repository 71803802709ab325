/*
 * Stand-in for the maker's registered channel. Its connection is the plug-in's WsConnection (a real
 * WebSocket through OkHttp); messages go over it as WsChannelMsg frames, and its states reach the
 * receive listener as connect events.
 */
package com.bytedance.common.wschannel;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.app.OnMessageReceiveListener;
import com.bytedance.common.wschannel.event.ConnectEvent;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import jaldalix.common.plugin.ChannelStatus;
import jaldalix.common.plugin.ConnectionConstants;
import jaldalix.common.plugin.ConnectionState;
import jaldalix.common.plugin.WsConnection;
import okhttp3.Response;

public class WsChannel implements WsConnection.Callback, WsConnection.Listener {
    private static final String TAG = "WsChannel";
    private final int channelId;
    private final OnMessageReceiveListener receiver;
    private final WsConnection connection;

    WsChannel(ChannelInfo info, OnMessageReceiveListener receiver) {
        this.channelId = info.channelId;
        this.receiver = receiver;
        this.connection = new WsConnection(this, this);
        connection.connect(info.params, info.urls);
    }

    public int getChannelId() {
        return channelId;
    }

    public boolean isConnected() {
        return connection.isConnected();
    }

    public void onParamChanged(ChannelInfo info) {
        connection.onParamsChanged(info.params, info.urls);
    }

    public void unregister() {
        connection.disconnect();
    }

    public void sendMsg(WsChannelMsg msg, MsgSendListener listener) {
        boolean sent = connection.send(msg.toFrame());
        if (listener != null) {
            listener.onSendResult(msg, sent);
        }
    }

    @Override
    public void onConnected(Response response) {
        report(ConnectionState.CONNECTED, ConnectionConstants.STATE_CONNECTED,
                ConnectionConstants.KEY_CONNECTION_URL, response.request().url().toString());
    }

    @Override
    public void onDisconnected() {
        // The closed event goes out from onClosed, which follows with the close frame's reason.
    }

    @Override
    public void retry() {
        report(ConnectionState.CONNECT_FAILED, ConnectionConstants.STATE_ERROR,
                ConnectionConstants.KEY_CONNECTION_ERROR, "no connection after retries");
    }

    @Override
    public void onOpen(Response response) {
        Logger.d(TAG, "open " + response.request().url());
    }

    @Override
    public void onMessage(byte[] frame) {
        try {
            receiver.onReceiveMsg(WsChannelMsg.fromFrame(channelId, frame));
        } catch (IOException e) {
            Logger.w(TAG, "unreadable frame: " + e);
        }
    }

    @Override
    public void onClosed(String url, int code, String reason) {
        Logger.d(TAG, "closed " + url + " " + code + " " + reason);
        report(ConnectionState.CONNECT_CLOSED, ConnectionConstants.STATE_UNKNOWN, null, null, reason);
    }

    private void report(ConnectionState state, int code, String key, String value) {
        report(state, code, key, value, null);
    }

    /** A close reason that is a JSON object (a server's error, such as its error_code) joins the event. */
    private void report(ConnectionState state, int code, String key, String value, String reason) {
        JSONObject json = new JSONObject();
        try {
            if (reason != null && reason.startsWith("{")) {
                json = new JSONObject(reason);
            }
            json.put(ConnectionConstants.KEY_CONNECTION_STATE, code);
            if (key != null) {
                json.put(key, value);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        receiver.onReceiveConnectEvent(new ConnectEvent(state, ChannelStatus.CHANNEL_SELF, channelId), json);
    }
}
