/*
 * Stand-in for the host API's connect event: state, channel kind and channel id.
 */
package com.bytedance.ttgame.tob.common.plugin.api.ws.bean;

public class WsConnectEvent {
    public final WsConnectionState state;
    public final WsChannelType type;
    public final int channelId;

    public WsConnectEvent(WsConnectionState state, WsChannelType type, int channelId) {
        this.state = state;
        this.type = type;
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        return "WsConnectEvent{" + state + ", " + type + ", channel " + channelId + "}";
    }
}
