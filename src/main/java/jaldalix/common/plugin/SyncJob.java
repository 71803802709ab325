package jaldalix.common.plugin;

/**
 * One sync up or down: the sync id and the bucket it is for.
 */
public class SyncJob {
    public final long syncId;
    public final OwnerType bucket;

    public SyncJob(long syncId, OwnerType bucket) {
        this.syncId = syncId;
        this.bucket = bucket;
    }
}
