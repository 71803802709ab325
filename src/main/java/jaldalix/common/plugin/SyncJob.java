package jaldalix.common.plugin;

/**
 * One sync up or down: the sync id and the bucket it is for.
 */
public class SyncJob {
    public final long syncId;
    public final CalibrationCallback bucket;

    public SyncJob(long syncId, CalibrationCallback bucket) {
        this.syncId = syncId;
        this.bucket = bucket;
    }
}
