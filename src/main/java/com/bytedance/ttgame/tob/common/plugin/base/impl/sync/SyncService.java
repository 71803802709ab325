/*
 * The plug-in's data sync service, named by ISyncService__ServiceConfig: at "init" it starts
 * SyncManager2, and the host's calls go on to it.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.sync;

import android.content.Context;

import com.bytedance.ttgame.tob.common.host.base.api.service.AbsLifecycleService;
import com.bytedance.ttgame.tob.common.plugin.api.sync.ISyncService;
import com.bytedance.ttgame.tob.common.plugin.api.sync.ITokenExpiredListener;
import com.bytedance.ttgame.tob.common.plugin.api.sync.SyncDataListener;

import jaldalix.common.plugin.SyncManager2;

public class SyncService extends AbsLifecycleService implements ISyncService {
    @Override
    public void onInit(Context context) {
        SyncManager2.getInstance().init(context);
    }

    @Override
    public void login(String aid, String did, String uid) {
        SyncManager2.getInstance().login(aid, did, uid);
    }

    @Override
    public void logout() {
        SyncManager2.getInstance().logout();
    }

    @Override
    public void registerSyncDataListener(int msgType, SyncDataListener listener) {
        SyncManager2.getInstance().registerSyncDataListener(msgType, listener);
    }

    @Override
    public void unregisterSyncDataListener(int msgType, SyncDataListener listener) {
        SyncManager2.getInstance().unregisterSyncDataListener(msgType, listener);
    }

    @Override
    public void setTokenExpiredListener(ITokenExpiredListener listener) {
        SyncManager2.getInstance().setTokenExpiredListener(listener);
    }
}
