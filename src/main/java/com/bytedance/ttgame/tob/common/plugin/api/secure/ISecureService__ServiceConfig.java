/*
 * Registers the secure service with the service framework by naming its interface and
 * implementation classes, marking it lifecycle-bound and building instances on request.
 */
package com.bytedance.ttgame.tob.common.plugin.api.secure;

import com.bytedance.ttgame.tob.common.plugin.base.impl.secure.SecureService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ISecureService__ServiceConfig implements IServiceConfig<ISecureService> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isLifecycle() {
        return true;
    }

    @Override
    public ISecureService newInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c33dd891cd6f7bf6876413a4fe43b7bd");
        // A non-null PatchProxy result replaces construction and supplies the instance. Otherwise
        // each call creates a new SecureService.
        return proxy != null ? (ISecureService) proxy.result : new SecureService();
    }

    @Override
    public String getApiName() {
        return "com.bytedance.ttgame.tob.common.plugin.api.secure.ISecureService";
    }

    @Override
    public String getImplName() {
        return "com.bytedance.ttgame.tob.common.plugin.base.impl.secure.SecureService";
    }
}
