/*
 * Read and delete access to SyncItem records by sync id, cursor or row id.
 */
package jaldalix.common.plugin;

import java.util.List;

public interface SyncItemDao {
    List<SyncItem> queryItems(long syncId);
    void deleteItem(long id);
    SyncItem findItem(long syncId, long cursor);
    List<SyncItem> listAll();
}
