/*
 * Plain mutable holder for one synced item: raw bytes, title, consume type, bucket, source
 * payload, timing values, URL, priority and request id, with no behavior.
 */
package jaldalix.common.plugin;

public class SyncData {
    public byte[] data;

    public String title;

    /**
     * 消费类型
     */
    public ConsumeType consumeType;

    public long createdAt;

    public long timeoutMs;
    public long startTime;
    public long endTime;

    public SyncSourceType payload;

    /**
     * 业务bucket
     */
    public OwnerType bucket;

    public String url;

    public int priority;

    public long expireTime;

    public String requestId;
}
