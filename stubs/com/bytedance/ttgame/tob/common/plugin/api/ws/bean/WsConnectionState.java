/*
 * Stand-in for the host API's connection states.
 */
package com.bytedance.ttgame.tob.common.plugin.api.ws.bean;

public enum WsConnectionState {
    CONNECTION_UNKNOWN, CONNECTING, CONNECT_FAILED, CONNECT_CLOSED, CONNECTED
}
