/*
 * Stand-in for the host API's listener of a send's result.
 */
package com.bytedance.ttgame.tob.common.plugin.api.ws.listener;

import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsMessageInfo;

import org.json.JSONObject;

public interface WsMessageSendListener {
    void onSendResult(WsMessageInfo message, boolean isSuccess, JSONObject extraJson);
}
