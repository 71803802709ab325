package jaldalix.common.plugin;

/**
 * Cached sync data; tells whether a sync id's cache has expired.
 */
public interface SyncCache extends SyncComponent {
    boolean isExpired(long syncId);
}
