package jaldalix.common.plugin;

/**
 * A sync status change told to the sync SDK.
 */
public class SyncStatusResponse {
}
