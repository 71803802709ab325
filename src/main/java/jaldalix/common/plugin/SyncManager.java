/*
 * Top-level sync contract: it creates handles, lists sessions through getWorkers, takes incoming
 * WebSocket channel messages, runs SyncJob syncs up and down with a result callback, and accepts
 * device id updates.
 */
package jaldalix.common.plugin;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.util.Collection;

public interface SyncManager {
  SyncHandle createHandle(SessionRequest request);
  
  Collection<Session> getWorkers();
  
  void onMessage(WsChannelMsg msg);
  
  void syncDown(SyncJob job, SyncResultCallback<Void> callback);
  
  void syncUp(SyncJob job, SyncResultCallback<Void> callback);
  
  void updateDeviceId(String did);
}
