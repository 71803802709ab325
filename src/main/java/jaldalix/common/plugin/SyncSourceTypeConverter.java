/*
 * Translates SyncSourceType to and from its stored int. Both directions fall back to ORIGIN: a
 * null enum is written as ORIGIN's code, and an int with no matching constant is read as ORIGIN.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SyncSourceTypeConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SyncSourceType fromValue(int i) {
        // A non-null PatchProxy result means a hot patch has replaced this method, and its result
        // is returned instead of running the body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "76e33f7ec228fc09407b6ffdd23f3ba8");
        if (proxy != null) {
            return (SyncSourceType) proxy.result;
        }
        SyncSourceType fromValue = SyncSourceType.fromValue(i);
        // Reading back a value written by toValue(null) therefore gives ORIGIN, not null.
        return fromValue == null ? SyncSourceType.ORIGIN : fromValue;
    }

    public static int toValue(SyncSourceType syncSourceType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{syncSourceType}, null, changeQuickRedirect, true, "c9eaa082ba89e3b5745e9bba9c72032a");
        if (proxy != null) {
            return ((Integer) proxy.result).intValue();
        }
        return syncSourceType == null ? SyncSourceType.ORIGIN.getValue() : syncSourceType.getValue();
    }
}
