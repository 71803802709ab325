/*
 * Plain mutable record with public fields and no behavior; its enum-typed fields use the types the
 * converter classes map to ints.
 */
package jaldalix.common.plugin;

public class SyncOperation {
    public long expireTime;
    public OwnerType deviceType;
    public long updateTime;
    public String key;
    public ConsumeType incrementType;
    public long size;
    public String path;
    public ValidityFlag meta;
    public SyncSourceType originType;
    public long offset;
    public byte[] data;
    public String md5;
}
