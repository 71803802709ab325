/*
 * The plug-in's data sync service, named by ISyncService__ServiceConfig: at "init" it starts
 * SyncDataManager, and the host's calls go on to it.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.sync;

import android.content.Context;

import com.bytedance.ttgame.tob.common.host.base.api.service.AbsLifecycleService;
import com.bytedance.ttgame.tob.common.plugin.api.sync.ISyncService;
import com.bytedance.ttgame.tob.common.plugin.api.sync.ITokenExpiredListener;
import com.bytedance.ttgame.tob.common.plugin.api.sync.SyncDataListener;

import jaldalix.common.plugin.SyncDataManager;

/**
 * Holds no state of its own: every method looks up the SyncDataManager singleton on each call and
 * passes its arguments through unchanged.
 */
public class SyncService extends AbsLifecycleService implements ISyncService {
    @Override
    public void onInit(Context context) {
        // Only this method gets a context, and it goes to the manager here; none of the other
        // methods take one.
        SyncDataManager.getInstance().init(context);
    }

    /**
     * The call goes straight to the manager, with no check here that onInit has already run.
     */
    @Override
    public void login(String aid, String did, String uid) {
        SyncDataManager.getInstance().login(aid, did, uid);
    }

    @Override
    public void logout() {
        SyncDataManager.getInstance().logout();
    }

    @Override
    public void registerSyncDataListener(int msgType, SyncDataListener listener) {
        SyncDataManager.getInstance().registerSyncDataListener(msgType, listener);
    }

    @Override
    public void unregisterSyncDataListener(int msgType, SyncDataListener listener) {
        SyncDataManager.getInstance().unregisterSyncDataListener(msgType, listener);
    }

    @Override
    public void setTokenExpiredListener(ITokenExpiredListener listener) {
        SyncDataManager.getInstance().setTokenExpiredListener(listener);
    }
}
