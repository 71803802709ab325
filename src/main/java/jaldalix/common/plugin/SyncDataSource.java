/*
 * Sync component that runs a SyncJob as either a fetch or a push, and also pushes a SyncState.
 */
package jaldalix.common.plugin;

public interface SyncDataSource extends SyncComponent {
  SyncJobResult fetch(SyncJob job);
  
  SyncJobResult push(SyncJob job);
  
  SyncState pushState(SyncState state);
}
