/*
 * Asynchronous requests for a device id, a sync status and a sync list, each answered through a
 * SyncCallbacks.Callback, plus a direct device id getter.
 */
package jaldalix.common.plugin;

public interface SyncApi {
  String getDeviceId();
  
  void requestDid(SyncCallbacks.Callback<DidResponse> callback);
  
  void requestStatus(SyncCallbacks.Callback<SyncStatusResponse> callback);
  
  void requestSyncList(SyncCallbacks.Callback<SyncListResponse> callback);
}
