/*
 * Sync component for files under a storage directory. It builds paths from an id and a directory
 * name, saves byte data keyed by two ids with or without an explicit file name, deletes files by
 * path, and checks whether a time in milliseconds counts as expired.
 */
package jaldalix.common.plugin;

import java.io.File;

public interface SyncFileStore extends SyncComponent {
  public static final String SNAPSHOT_DIR = "snapshot";
  
  public static final String SYNCLOG_DIR = "synclog";
  
  String buildPath(long id, String dirName);
  
  void deleteFile(String path);
  
  File getStorageDir();
  
  boolean isExpired(long timeMillis);
  
  String save(String dirName, long firstId, long secondId, byte[] data);
  
  String saveNamed(String dirName, long firstId, long secondId, byte[] data, String fileName);
}
