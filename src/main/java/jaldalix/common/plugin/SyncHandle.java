/*
 * Contract for a sync handle: adding and removing listeners, removing the handle, and a byte-level
 * sync call that answers with a SyncResult. It also defines the request and result types those
 * calls use.
 */
package jaldalix.common.plugin;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public interface SyncHandle {
  void addListener(DataListener listener);
  
  void remove();
  
  void removeListener(DataListener listener);
  
  SyncResult sync(Context context, byte[] data);
  
  public static class SyncRequest {
    public String did;
    
    public String uid;
    
    public long fromSyncId;
    
    public long toSyncId;
    
    public long cursor;
    
    public byte[] data;
  }
  
  public static class SyncResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    /**
     * This field and success are package-private and are set only by the constructor shown. They
     * are read through getMessage and isSuccess.
     */
    String message;
    
    boolean success;
    
    public SyncResult(boolean success, String message) {
      this.success = success;
      this.message = message;
    }
    
    public String getMessage() {
      return this.message;
    }
    
    public boolean isSuccess() {
      return this.success;
    }
  }
}
