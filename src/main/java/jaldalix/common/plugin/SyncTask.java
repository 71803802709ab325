package jaldalix.common.plugin;

/**
 * A sync task that plug-in listeners and observers are told of.
 */
public class SyncTask {
    public long syncId;
    public TriggerType trigger;
}
