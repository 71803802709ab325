/*
 * Stand-in for the host API of one WebSocket channel instance.
 */
package com.bytedance.ttgame.tob.common.plugin.api.ws.instance;

import android.content.Context;

import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsInitInfo;
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsMessageInfo;
import com.bytedance.ttgame.tob.common.plugin.api.ws.listener.WsMessageListener;
import com.bytedance.ttgame.tob.common.plugin.api.ws.listener.WsMessageSendListener;

import org.json.JSONObject;

public interface IWsChannelInstance {
    String getInstanceKey();

    int getChannelId();

    void connect(Context context, WsInitInfo wsInitInfo, WsMessageListener wsMessageListener, JSONObject extraJson);

    boolean isConnected();

    void onParamsChanged(WsInitInfo wsInitInfo, JSONObject extraJson);

    void disconnect();

    void sendMsg(WsMessageInfo wsMessageInfo, WsMessageSendListener wsMessageSendListener, JSONObject extraJson);
}
