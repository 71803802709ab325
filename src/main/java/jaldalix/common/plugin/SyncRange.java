/*
 * Plain mutable record of public fields, with no logic or validation.
 */
package jaldalix.common.plugin;

public class SyncRange {
    public long expireTime;
    public OwnerType deviceType;
    public String key;
    public String name;
    public long startTime;
    public long endTime;
    public long count;
}
