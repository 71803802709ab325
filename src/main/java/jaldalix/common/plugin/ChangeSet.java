/*
 * Holds one batch of sync records together with two flags, complete and hasMore, that describe the
 * batch.
 */
package jaldalix.common.plugin;

import java.util.List;

public class ChangeSet {
  public List<SyncRecord> changes;
  
  public boolean complete;
  
  public boolean hasMore;
}
