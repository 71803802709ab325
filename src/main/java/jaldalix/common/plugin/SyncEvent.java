package jaldalix.common.plugin;

/**
 * Something that calls for a sync: what set it off and the bucket it concerns.
 */
public class SyncEvent {
    public final TriggerType trigger;
    public final OwnerType bucket;

    public SyncEvent(TriggerType trigger, OwnerType bucket) {
        this.trigger = trigger;
        this.bucket = bucket;
    }
}
