/*
 * Generic asynchronous result: onSuccess carries a value of type T, and onError carries a
 * SyncError.
 */
package jaldalix.common.plugin;

public interface SyncResultCallback<T> {
  void onError(SyncError error);
  
  void onSuccess(T result);
}
