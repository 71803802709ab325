/*
 * Stand-in for the host API's listener of a channel's connect events and messages.
 */
package com.bytedance.ttgame.tob.common.plugin.api.ws.listener;

import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsConnectEvent;
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsMessageInfo;

import org.json.JSONObject;

public interface WsMessageListener {
    void onReceiveConnectEvent(WsConnectEvent event, JSONObject connectJson, JSONObject extraJson);

    void onReceiveMessage(WsMessageInfo message, JSONObject extraJson);
}
