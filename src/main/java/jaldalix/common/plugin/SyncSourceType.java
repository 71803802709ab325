/*
 * Maps each sync source kind to a fixed int, ORIGIN to 0 and FILE_PATH to 1, and maps an int back
 * to the kind.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public enum SyncSourceType {
  ORIGIN(0),
  FILE_PATH(1);
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private final int type;
  
  SyncSourceType(int type) {
    this.type = type;
  }
  
  public static SyncSourceType fromValue(int value) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { new Integer(value) }, null, changeQuickRedirect, true, "8051c5f4a7d0dfc8183494ab11157eec");
    // Any value other than 0 or 1 gives null, so callers need to check the result. For example,
    // fromValue(1) returns FILE_PATH, while fromValue(2) returns null.
    return (patchProxyResult != null) ? (SyncSourceType)patchProxyResult.result : ((value == ORIGIN.getValue()) ? ORIGIN : ((value == FILE_PATH.getValue()) ? FILE_PATH : null));
  }
  
  public int getValue() {
    return this.type;
  }
}
