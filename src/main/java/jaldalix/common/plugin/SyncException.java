/*
 * An IOException that also carries an integer error code, so it can be passed anywhere a SyncError
 * is expected.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public class SyncException extends IOException implements SyncError {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * The field is package-private and not final, so code in this package can change the code after
   * the exception is built.
   */
  int errorCode;
  
  public SyncException(int errorCode, String message, Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
  }
  
  @Override
  public int getErrorCode() {
    return this.errorCode;
  }
  
  @Override
  public String getErrorMessage() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "43a56ee37a44d84456ecc2e4588531be");
    // Unless PatchProxy supplies a result, this returns getMessage(), which is the message given
    // to the constructor.
    return (patchProxyResult != null) ? (String)patchProxyResult.result : getMessage();
  }
}
