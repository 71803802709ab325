/*
 * Declares a SyncComponent that stores and queries sync records, groups, items, operations and
 * business entities. Implementations are looked up by bucket and string keys, by single ids, or by
 * pairs of ids. Batch loaders take a count that bounds how much they return. clearAll, removeGroup
 * and markDone change stored state, while the contains and is methods only answer questions about
 * it.
 */
package jaldalix.common.plugin;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface CalibrationChecker extends SyncComponent {
    void attachEntries(SyncRecord record, BusinessEntity[] entries);

    void attachRecords(SyncOperation[] operations, SyncRecord record);

    boolean containsAnyRecord(SyncGroup group, SyncOperation[] operations);

    boolean containsItems(List<SyncItem> items, SyncRecord record);

    boolean containsRecord(SyncGroup group, SyncOperation operation);

    void clearAll();

    /**
     * Groups are keyed by two ids here; removeGroup and markDone take the same pair.
     */
    SyncGroup findGroup(long firstId, long secondId);

    Collection<StartUpData> getLinks(String first, String second);

    SyncRecord getSession(OwnerType bucket, String first, String second);

    SyncRecord getSessionByName(String name);
    
    /**
     * The same bucket type that AccountHeader carries in its bucket field selects which items are
     * loaded.
     */
    List<SyncItem> loadItems(OwnerType bucket, String key, int count);

    List<SyncItem> loadItemsBatch(long id, int count);

    List<SyncItem> loadItemsByKey(OwnerType bucket, String first, String second, int count);

    List<SyncGroup> loadAllGroups();

    List<SyncGroup> loadGroups(long id);

    List<BusinessEntity> loadEntries(Set<Long> ids);

    List<SyncOperation> loadPending(long id, int first, int second);

    List<SyncOperation> loadRecords(String first, String second, long id);

    void markDone(long firstId, long secondId);

    void removeGroup(long firstId, long secondId);

    void saveGroup(SyncGroup group);

    void saveItem(SyncItem item);

    boolean isDeleted(long id);

    boolean isRecordValid(SyncOperation operation);

    /**
     * Whether a calibration event of this sync id is to be sent (SyncTrackerImpl).
     */
    boolean shouldCalibrate(long syncId);
}
