/*
 * Stand-in for the host API's channel kinds.
 */
package com.bytedance.ttgame.tob.common.plugin.api.ws.bean;

public enum WsChannelType {
    CHANNEL_UNKNOWN, CHANNEL_SELF, CHANNEL_OK
}
