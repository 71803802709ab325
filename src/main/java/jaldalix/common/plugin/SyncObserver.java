/*
 * Receives callbacks from across the sync flow. These cover applying operations, records and tasks
 * with timestamps, completing operations, and dispatching requests over a start and end range.
 * They also cover per-bucket notifications and errors keyed by sync id and cursor, device id
 * changes, status reports, and a hook for paths that should not be reached. setEnabled takes a
 * single on or off flag.
 */
package jaldalix.common.plugin;

import java.util.List;

public interface SyncObserver {
  void applyOperation(SyncOperation operation, long timestamp);
  
  void applyRecord(SyncRecord record, String source);
  
  void applyTask(SyncTask task, long timestamp);
  
  void completeOperation(SyncOperation operation, boolean success, long timestamp);
  
  void dispatchRequest(SyncHandle.SyncRequest request, long syncId, OwnerType bucket, long start, long end);
  
  void ensureNotReachHere(Throwable throwable, String message);
  
  void markRecord(SyncRecord record, boolean flag);
  
  void notifyBucket(long syncId, long cursor, OwnerType bucket);
  
  void notifyBucketCompleted(long syncId, long cursor, OwnerType bucket);
  
  void notifyOperations(long syncId, List<SyncOperation> operations);
  
  void notifyRecords(List<SyncRecord> records, boolean flag);
  
  void onBucketError(long syncId, long cursor, OwnerType bucket);
  
  void onDidChanged(String oldDid, String newDid);
  
  void reportStatus(long syncId, int status, long start, long end, String message);
  
  void setEnabled(boolean enabled);
}
