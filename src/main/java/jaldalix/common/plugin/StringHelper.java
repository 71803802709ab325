/*
 * Compares two strings, treating null, empty and "0" as the same blank value.
 */
package jaldalix.common.plugin;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class StringHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isSameOrEmpty(String first, String second) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{first, second}, null, changeQuickRedirect, true, "5d4b7199ed4899a38344e5f8fca0c18b");
        if (proxy != null) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (TextUtils.equals(first, second)) {
            return true;
        }
        // Equal strings, two nulls included, already returned true above. Otherwise both must be
        // blank, so ("", "0") and (null, "0") are true, while ("0", "1") is false.
        return isEmptyOrZero(first) && isEmptyOrZero(second);
    }

    private static boolean isEmptyOrZero(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, "c37e013143676136ba83120d66423c10");
        if (proxy != null) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only the exact string "0" counts; "00" or " " does not.
        return TextUtils.isEmpty(str) || TextUtils.equals(str, "0");
    }
}
