package jaldalix.common.plugin;

/**
 * A stored sync task as SyncTaskDao writes it.
 */
public class SyncTaskRecord {
    public String key;
    public String name;
    public long expireTime;
    public OwnerType deviceType;
    public long count;
    public long startTime;
}
