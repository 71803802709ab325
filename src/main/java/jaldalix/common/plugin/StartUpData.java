/*
 * Plain holder for a device id, user id, sync id, cursor and owner bucket, with a toString that
 * prints every field.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StartUpData {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public OwnerType bucket;
  
  public String did;
  
  public long syncId;
  
  public String uid;
  
  public long cursor;
  
  @Override
  public String toString() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "0c101fb32f2c0c682fafadec5dba8c7e");
    // The fields are printed in the order did, uid, syncId, cursor, bucket. The two id strings are
    // shown in single quotes, so a null id prints as 'null'.
    return (patchProxyResult != null) ? (String)patchProxyResult.result : ("StartUpData{did='" + this.did + '\'' + ", uid='" + this.uid + '\'' + ", syncId=" + this.syncId + ", cursor=" + this.cursor + ", bucket=" + this.bucket + '}');
  }
}
