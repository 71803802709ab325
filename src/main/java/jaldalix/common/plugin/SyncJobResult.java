package jaldalix.common.plugin;

/**
 * What a data source answers for a job: whether it went and the cursor reached.
 */
public class SyncJobResult {
    public boolean success;
    public long cursor;
}
