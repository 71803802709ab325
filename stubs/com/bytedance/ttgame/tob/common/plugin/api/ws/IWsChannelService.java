/*
 * Stand-in for the plug-in API of the WebSocket channel service: the host asks it for a channel
 * instance by key.
 */
package com.bytedance.ttgame.tob.common.plugin.api.ws;

import com.bytedance.ttgame.tob.common.plugin.api.ws.instance.IWsChannelInstance;

public interface IWsChannelService {
    IWsChannelInstance getWsChannelInstance(String instanceKey);
}
