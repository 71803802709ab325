package jaldalix.common.plugin;

/**
 * Hears the sync data of the business it was added for.
 */
public interface ByteSyncListener {
    void onData(SyncMessage.SyncRequest request);
}
