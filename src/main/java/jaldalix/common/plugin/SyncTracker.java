/*
 * Sync component that records named events per sync id and bucket, with or without a boolean
 * result.
 */
package jaldalix.common.plugin;

public interface SyncTracker extends SyncComponent {
  void trackEvent(long syncId, OwnerType bucket, String event);
  
  void trackEventWithResult(long syncId, OwnerType bucket, String event, boolean result);
}
