/*
 * Stand-in for the maker's channel SDK entry: registering a channel opens its connection.
 */
package com.bytedance.common.wschannel;

import android.content.Context;

import com.bytedance.common.wschannel.app.OnMessageReceiveListener;

public final class WsChannelSdk2 {
    private WsChannelSdk2() {
    }

    public static WsChannel registerChannel(Context context, ChannelInfo info, OnMessageReceiveListener listener) {
        return new WsChannel(info, listener);
    }
}
