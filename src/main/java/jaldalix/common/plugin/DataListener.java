/*
 * Callback that receives SyncRequest objects. It is registered and unregistered through
 * SyncHandle.addListener and removeListener.
 */
package jaldalix.common.plugin;

public interface DataListener {
  void onData(SyncHandle.SyncRequest request);
}
