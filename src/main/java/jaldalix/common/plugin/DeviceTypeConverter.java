/*
 * Converts OwnerType to and from its stored int, using Device as the fallback for
 * unknown codes and for a null value.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DeviceTypeConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OwnerType fromValue(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "3b4c8f63ede2089138fdf984d5140562");
        if (proxy != null) {
            return (OwnerType) proxy.result;
        }
        OwnerType fromValue = OwnerType.forValue(i);
        // Every unmatched code becomes Device, so after reading it cannot be told apart from a
        // stored Device.
        return fromValue == null ? OwnerType.Device : fromValue;
    }

    public static int toValue(OwnerType ownerType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ownerType}, null, changeQuickRedirect, true, "1fe9a5ccec4bdef7b2ace22334afc57e");
        if (proxy != null) {
            return ((Integer) proxy.result).intValue();
        }
        // Null is written as Device's code, so it reads back as Device, not null.
        return ownerType == null ? OwnerType.Device.getValue() : ownerType.getValue();
    }
}
