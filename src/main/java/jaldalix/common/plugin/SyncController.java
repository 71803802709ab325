/*
 * Sync component that starts, stops and resets syncing through callbacks, clears its state,
 * returns its state as a SyncStateStore.Builder, and accepts device id updates.
 */
package jaldalix.common.plugin;

public interface SyncController extends SyncComponent {
  void clearState();
  
  SyncStateStore.Builder getStateInfo();
  
  void resetSync(SyncCallbacks.Callback<Void> callback);
  
  void startSync(SyncCallbacks.Callback<Void> callback);
  
  void stopSync(SyncCallbacks.Callback<Void> callback);
  
  void updateDid(String did);
}
