package jaldalix.common.plugin;

import java.util.List;

/**
 * Upload sync logs as the engine keeps them (UploadSyncLogDao over the sync database).
 */
public interface UploadSyncLogStore {
    void insert(UploadSyncLog log);

    int update(List<UploadSyncLog> logs);

    void deleteRange(long syncId, long maxCursor);

    void deleteOrphans();

    List<UploadSyncLog> queryUnsynced(int limit);

    List<UploadSyncLog> querySynced(long syncId, int limit);

    List<UploadSyncLog> querySyncedByCursor(long syncId, int limit);

    List<UploadSyncLog> queryUnsyncedByDidUid(OwnerType bucket, String did, String uid, int limit);

    List<UploadSyncLog> queryUnsyncedByDid(OwnerType bucket, String did, int limit);
}
