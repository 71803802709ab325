/*
 * An error given as an integer code plus a message. SyncException implements it, and
 * SyncResultCallback.onError receives it.
 */
package jaldalix.common.plugin;

public interface SyncError {
  int getErrorCode();
  
  String getErrorMessage();
}
