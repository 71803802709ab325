package jaldalix.common.plugin;

/**
 * The cursor one sync id has reached.
 */
public class SyncState {
    public long syncId;
    public long cursor;
}
