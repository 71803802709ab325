/*
 * Stand-in for the plug-in API that the host calls: the game's data sync.
 */
package com.bytedance.ttgame.tob.common.plugin.api.sync;

public interface ISyncService {
    void login(String aid, String did, String uid);

    void logout();

    void registerSyncDataListener(int msgType, SyncDataListener listener);

    void unregisterSyncDataListener(int msgType, SyncDataListener listener);

    void setTokenExpiredListener(ITokenExpiredListener listener);
}
