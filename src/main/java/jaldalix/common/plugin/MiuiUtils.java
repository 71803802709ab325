/*
 * Reports whether the device runs MIUI 12 or newer by reading the ro.miui.ui.version.name system
 * property through a shared SystemPropertyReader, after ToolUtils confirms the device is MIUI at
 * all.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.common.util.ToolUtils;

public class MiuiUtils {
    public static final String MIUI_VERSION_KEY = "ro.miui.ui.version.name";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final SystemPropertyReader propertyReader = new SystemPropertyReader();

    public static boolean isMiui12OrLater() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "752f97b6dd3a0b34d4842a99f495aba7");
        if (proxy != null) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!ToolUtils.isMiui()) {
            return false;
        }
        String systemProperty = getSystemProperty(MIUI_VERSION_KEY);
        try {
            // The first character is dropped and the rest parsed, so "V12" gives 12 and true while
            // "V11" gives false; a null, empty or non-numeric value throws and returns false.
            return Integer.parseInt(systemProperty.substring(1)) >= 12;
        } catch (Exception ignored) {
            return false;
        }
    }

    private static String getSystemProperty(String key) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, "221ba101b990a710e1f373e3281bf982");
        if (proxy != null) {
            return (String) proxy.result;
        }
        return propertyReader.get(key);
    }
}
