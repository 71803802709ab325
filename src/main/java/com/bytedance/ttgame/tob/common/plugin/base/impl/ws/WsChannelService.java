/*
 * The plug-in's WebSocket channel service, named by IWsChannelService__ServiceConfig: hands the
 * host one WsChannelInstance per instance key.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.ws;

import com.bytedance.ttgame.tob.common.host.base.api.service.AbsLifecycleService;
import com.bytedance.ttgame.tob.common.plugin.api.ws.IWsChannelService;
import com.bytedance.ttgame.tob.common.plugin.api.ws.instance.IWsChannelInstance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jaldalix.common.plugin.WsChannelInstance;

public class WsChannelService extends AbsLifecycleService implements IWsChannelService {
    /**
     * A ConcurrentHashMap, so the host may ask for instances from several threads; entries are
     * never removed, so each key keeps its instance for the life of the service.
     */
    private final Map<String, IWsChannelInstance> instances = new ConcurrentHashMap<>();

    @Override
    public IWsChannelInstance getWsChannelInstance(String instanceKey) {
        // computeIfAbsent builds at most one WsChannelInstance per key and passes the key to its
        // constructor; a null key throws NullPointerException.
        return instances.computeIfAbsent(instanceKey, WsChannelInstance::new);
    }
}
