/*
 * Sync component that applies either a ChangeSet or a single record, and reports whether syncing
 * is in progress.
 */
package jaldalix.common.plugin;

public interface SyncPusher extends SyncComponent {
  void applyChanges(ChangeSet changeSet);
  
  void applyItem(SyncRecord record, boolean flag);
  
  boolean isSyncing();
}
