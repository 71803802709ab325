/*
 * Implements SyncLogger by sending each message, under the tag "SyncSDKLog", to ALog. The v method
 * also writes the message to android.util.Log. Each method first calls PatchProxy and returns
 * early when that call gives a non-null result. Otherwise it puts the logging call inside a
 * catch-all, so an exception thrown while logging is dropped and never reaches the caller.
 */
package jaldalix.common.plugin;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.agilelogger.ALog;

public final class AgileLogSyncLogger implements SyncLogger {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * The constructor is package-private, so only code in this package can create an instance.
   * SyncLog creates one as its starting logger.
   */
  AgileLogSyncLogger() {}
  
  @Override
  public void d(String message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, "7111e92c80b2a4bc11aff81f6cf3bc2c");
    if (patchProxyResult != null)
      return; 
    try {
      ALog.i("SyncSDKLog", message);
    } catch (Throwable throwable) {
      return;
    } 
  }
  
  @Override
  public void e(String message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, "2fb626e8b351b5684458d97d16502d17");
    if (patchProxyResult != null)
      return; 
    try {
      ALog.e("SyncSDKLog", message);
    } catch (Throwable throwable) {
      return;
    } 
  }
  
  @Override
  public void i(String message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, "53561b119743c9f441e9352d21c0753f");
    if (patchProxyResult != null)
      return; 
    try {
      ALog.i("SyncSDKLog", message);
    } catch (Throwable throwable) {
      return;
    } 
  }
  
  @Override
  public void v(String message) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { message }, this, changeQuickRedirect, false, "b5f4e39635b26de7a4ec581231b11b5d");
    if (patchProxyResult != null)
      return; 
    try {
      // v is the only method that writes to both sinks, so a verbose message shows up once in the
      // platform log and once in ALog.
      Log.v("SyncSDKLog", message);
      ALog.v("SyncSDKLog", message);
    } catch (Throwable throwable) {
      return;
    } 
  }
}
