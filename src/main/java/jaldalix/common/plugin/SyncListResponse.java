package jaldalix.common.plugin;

/**
 * The sync ids the server lists for this device.
 */
public class SyncListResponse {
    public java.util.List<Long> syncIds;
}
