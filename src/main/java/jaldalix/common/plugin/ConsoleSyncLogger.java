/*
 * Implements SyncLogger by writing each message straight to android.util.Log under the tag
 * "SyncSDKLog", at the level of the method that was called. Unlike AgileLogSyncLogger, none of the
 * calls is wrapped in a catch, so an exception from Log reaches the caller. Each method returns
 * early when PatchProxy gives a non-null result.
 */
package jaldalix.common.plugin;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ConsoleSyncLogger implements SyncLogger {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * The constructor is package-private, so only code in this package can create an instance.
   */
  ConsoleSyncLogger() {}
  
  @Override
  public void d(String message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, "a48bb6ac653294746e9475abf8362e79");
    if (patchProxyResult != null)
      return; 
    Log.d("SyncSDKLog", message);
  }
  
  @Override
  public void e(String message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, "4b686c9ab63de3d25cbe4f7a350d6321");
    if (patchProxyResult != null)
      return; 
    Log.e("SyncSDKLog", message);
  }
  
  @Override
  public void i(String message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, "31a09c4f45fe00c97dff6d6a9a2a1981");
    if (patchProxyResult != null)
      return; 
    Log.i("SyncSDKLog", message);
  }
  
  @Override
  public void v(String message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, "c5632895e68372b0793271e940e38241");
    if (patchProxyResult != null)
      return; 
    Log.v("SyncSDKLog", message);
  }
}
