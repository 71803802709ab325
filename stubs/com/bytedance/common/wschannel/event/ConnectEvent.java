/*
 * Stand-in for the maker's connect event: connection state, channel status and channel id.
 */
package com.bytedance.common.wschannel.event;

import jaldalix.common.plugin.ChannelStatus;
import jaldalix.common.plugin.ConnectionState;

public class ConnectEvent {
    public final ConnectionState connectionState;
    public final ChannelStatus mType;
    public final int mChannelId;

    public ConnectEvent(ConnectionState connectionState, ChannelStatus type, int channelId) {
        this.connectionState = connectionState;
        this.mType = type;
        this.mChannelId = channelId;
    }

    @Override
    public String toString() {
        return "ConnectEvent{" + connectionState + ", " + mType + ", channel " + mChannelId + "}";
    }
}
