/*
 * Converts between ValidityFlag values and their integer codes, falling back to InValid in both
 * directions when the input is unknown or null.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ValidityStatusHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Any code for which ValidityFlag.ofValue returns null comes back as InValid, so the lookup
     * result handed to callers is never null.
     */
    public static ValidityFlag statusOf(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true, "c83eb07308fcf6da0dc34cfc6a636e77");
        if (result != null) {
            return (ValidityFlag) result.result;
        }
        ValidityFlag validFlag = ValidityFlag.ofValue(value);
        return validFlag == null ? ValidityFlag.InValid : validFlag;
    }

    /**
     * A null flag is written as InValid's code, so calling statusOf on that code reads back
     * InValid rather than null.
     */
    public static int statusCode(ValidityFlag flag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{flag}, null, changeQuickRedirect, true, "8f3591b621dfe0066d6e80cccc2a3af0");
        if (result != null) {
            return (Integer) result.result;
        }
        return flag == null ? ValidityFlag.InValid.getValue() : flag.getValue();
    }
}
