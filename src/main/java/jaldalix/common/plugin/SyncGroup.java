package jaldalix.common.plugin;

/**
 * A group of sync records, keyed by two ids.
 */
public class SyncGroup {
    public long firstId;
    public long secondId;
}
