/*
 * Static logging front end that forwards d, e, i and v calls to one shared SyncLogger, which
 * starts as an AgileLogSyncLogger. setLogger wraps its argument and then installs it for every
 * caller. A null result is ignored, so setLogger never clears the field. Each method returns early
 * when PatchProxy gives a result.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

public class SyncLog {
  /**
   * The same tag string that both logger classes in this package pass to their log calls.
   */
  public static final String TAG = "SyncSDKLog";
  
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private static SyncLogger logger = new AgileLogSyncLogger();
  
  public static void d(String message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message }, null, changeQuickRedirect, true, "099ff5f78db1bb422cd8063c5b5b1054");
    if (patchProxyResult != null)
      return; 
    if (logger != null)
      logger.d(message); 
  }
  
  public static void e(String message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message }, null, changeQuickRedirect, true, "eba3bd9e3f88b170ae26a3a5b56eba3f");
    if (patchProxyResult != null)
      return; 
    if (logger != null)
      logger.e(message); 
  }
  
  public static void i(String message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message }, null, changeQuickRedirect, true, "7d90fbd7d33c7ad28f1498e4e0d1e7a0");
    if (patchProxyResult != null)
      return; 
    if (logger != null)
      logger.i(message); 
  }
  
  public static void setLogger(SyncLogger newLogger) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { newLogger }, null, changeQuickRedirect, true, "047aa534d8ec3370eec515c14539d96e");
    if (patchProxyResult != null)
      return; 
    // The null test below applies to the wrapped value, because the wrapping happens before the
    // check.
    newLogger = (SyncLogger)ZeusTransformUtils.wrapperContextForParams(newLogger, SyncLogger.class, "jaldalix.plugin.common");
    if (newLogger != null)
      logger = newLogger; 
  }
  
  public static void v(String message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message }, null, changeQuickRedirect, true, "6a10cdee3e4e4629075c4db650ecb3cd");
    if (patchProxyResult != null)
      return; 
    if (logger != null)
      logger.v(message); 
  }
}
