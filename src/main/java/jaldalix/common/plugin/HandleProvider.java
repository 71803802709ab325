/*
 * Looks up a SyncHandle by a Long sync id.
 */
package jaldalix.common.plugin;

public interface HandleProvider {
  SyncHandle getHandle(Long syncId);
}
