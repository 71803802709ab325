/*
 * Abstract store for sync tasks and their operation entries: a subclass supplies the abstract
 * queries, and the concrete methods combine them. addTaskWithEntries inserts the entries before
 * the task. finishSync counts the item and its entries before marking the sync position, so its
 * boolean reflects the state before markSynced ran.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public abstract class SyncTaskDao {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The entries go in first, then addTask, which skips a task already stored. The two calls
     * share no transaction here, so a failure in addTask leaves the entries stored.
     */
    public void addTaskWithEntries(final SyncTaskRecord task, final SyncOperation... entries) {
        if (PatchProxy.proxy(new Object[]{task, entries}, this, changeQuickRedirect, false, "7c0819958791b0dd0a5cc7b8a77a757a") != null) {
            return;
        }
        insertEntries(entries);
        addTask(task);
    }

    public void addTaskWithId(final SyncTaskRecord task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, "b10a7e0776226d6f7f9b923dfc702b93") != null) {
            return;
        }
        // The insert happens only when no stored task matches.
        if (countTasksMatching(task) == 0) {
            insertTaskWithIdValue(task.key, task.name, task.expireTime, task.deviceType, Long.valueOf(task.count));
        }
    }

    public void addTask(final SyncTaskRecord task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, "1437125560f0e6f17ac7c1d69806043d") != null) {
            return;
        }
        // Same guard as addTaskWithId, but this path stores the task's startTime through
        // insertTask.
        if (countTasksMatching(task) == 0) {
            insertTask(task.key, task.name, task.expireTime, task.deviceType, task.startTime);
        }
    }

    /**
     * Returns true only if countSyncItems is above 0 and countEntries is above 0; countEntries is
     * not called when the first count is 0. markSynced runs in every case after the counts, and
     * its return value is dropped.
     */
    public boolean finishSync(final SyncItem syncItem, final SyncOperation[] entries) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{syncItem, entries}, this, changeQuickRedirect, false, "fcd8574691a1b0f8544434c7adcfa4b3");
        if (result != null) {
            return (Boolean) result.result;
        }
        boolean hasItem = countSyncItems(syncItem) > 0 && countEntries(entries) > 0;

        markSynced(syncItem.syncId, syncItem.cursor);

        return hasItem;
    }

    public abstract List<SyncOperation> queryEntriesByFilter(
            String key,
            String name,
            long expireTime,
            ConsumeType type
    );

    public abstract List<SyncOperation> queryEntries(
            long taskId,
            int page,
            int size
    );

    public abstract void insertTask(
            String key,
            String name,
            long expireTime,
            OwnerType deviceType,
            long startTime
    );

    public abstract void insertTaskWithIdValue(
            String key,
            String name,
            long expireTime,
            OwnerType deviceType,
            Long startTime
    );

    public abstract void insertEntries(SyncOperation... entries);

    public abstract void deleteEntryById(long id);

    public abstract void deleteTaskById(long id);

    public abstract int countEntries(SyncOperation[] entries);

    public abstract long countSyncItems(SyncItem syncItem);

    public abstract long countTasksMatching(SyncTaskRecord task);

    public abstract SyncTaskRecord findTask(
            OwnerType deviceType,
            String did,
            String uid
    );

    public abstract List<SyncOperation> queryPendingEntries(int limit);

    public abstract SyncTaskRecord findTaskById(String key);

    public abstract List<SyncTaskRecord> queryTasksByKey(String taskKey);

    public abstract long countTasksByKey(String taskKey);

    public abstract long markSynced(long syncId, long cursor);

    public abstract void updateCursor(long syncId, long cursor);
}
