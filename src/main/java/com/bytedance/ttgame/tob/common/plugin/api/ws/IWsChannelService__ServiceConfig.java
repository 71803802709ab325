/*
 * Registers the WebSocket channel service with the service framework by naming its interface and
 * implementation classes, marking it lifecycle-bound and building instances on request.
 */
package com.bytedance.ttgame.tob.common.plugin.api.ws;

import com.bytedance.ttgame.tob.common.plugin.base.impl.ws.WsChannelService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IWsChannelService__ServiceConfig implements IServiceConfig<IWsChannelService> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isLifecycle() {
        return true;
    }

    @Override
    public IWsChannelService newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "0fed194be0504e011c62c93a48122149");
        // A non-null PatchProxy result replaces construction and supplies the instance. Otherwise
        // each call creates a new WsChannelService.
        return proxy != null ? (IWsChannelService) proxy.result : new WsChannelService();
    }

    @Override
    public String getApiName() {
        return "com.bytedance.ttgame.tob.common.plugin.api.ws.IWsChannelService";
    }

    @Override
    public String getImplName() {
        return "com.bytedance.ttgame.tob.common.plugin.base.impl.ws.WsChannelService";
    }
}
