/*
 * Plain mutable record of one synced item, holding its payload, its identifying fields and its
 * bucket, with no behavior.
 */
package jaldalix.common.plugin;

public class SyncItem {
    public long syncId;
    public long businessId;
    public long cursor;
    public byte[] data;
    public String did;
    public String tag;
    public SyncSourceType meta;
    public long sequence;
    public long retryCount;
    public OwnerType bucket;
}
