/*
 * Tells the service framework how to build the AB-test service: it is a lifecycle service, and
 * each newInstance call makes a new ABTestService unless the Robust patch proxy gives a result for
 * it.
 */
package com.bytedance.ttgame.tob.common.plugin.api.abtest;

import com.bytedance.ttgame.tob.common.plugin.base.impl.abtest.ABTestService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IABTestService__ServiceConfig implements IServiceConfig<IABTestService> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isLifecycle() {
        return true;
    }

    @Override
    public IABTestService newInstance() {
        // When PatchProxy hands back a result, that result's value is returned in place of a new
        // ABTestService; a null result falls back to the plain constructor.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5b1f0c6e2d9a4e8b7c3f1a0d6e4b2c98");
        return proxy != null ? (IABTestService) proxy.result : new ABTestService();
    }

    @Override
    public String getApiName() {
        return "com.bytedance.ttgame.tob.common.plugin.api.abtest.IABTestService";
    }

    @Override
    public String getImplName() {
        return "com.bytedance.ttgame.tob.common.plugin.base.impl.abtest.ABTestService";
    }
}
