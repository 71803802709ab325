/*
 * Binds ISyncService to SyncService; isLifecycle is true, so SyncService is run as a lifecycle
 * service, and its onInit is what starts SyncDataManager.
 */
package com.bytedance.ttgame.tob.common.plugin.api.sync;

import com.bytedance.ttgame.tob.common.plugin.base.impl.sync.SyncService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;

/**
 * Registers the plug-in's data sync as a lifecycle service.
 */
public class ISyncService__ServiceConfig implements IServiceConfig<ISyncService> {
    @Override
    public boolean isLifecycle() {
        return true;
    }

    @Override
    public ISyncService newInstance() {
        // Each call builds a new SyncService; none is cached here.
        return new SyncService();
    }

    @Override
    public String getApiName() {
        return "com.bytedance.ttgame.tob.common.plugin.api.sync.ISyncService";
    }

    @Override
    public String getImplName() {
        return "com.bytedance.ttgame.tob.common.plugin.base.impl.sync.SyncService";
    }
}
