/*
 * Converts ConsumeType to and from its stored int, defaulting unknown codes to Increment.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IncrementTypeConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ConsumeType fromValue(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, null, changeQuickRedirect, true, "833a9211592c81411a81ea6e97b323d3");
        if (proxy != null) {
            return (ConsumeType) proxy.result;
        }
        ConsumeType type = ConsumeType.ofValue(i);
        // An int with no matching ConsumeType reads back as Increment rather than null.
        return type == null ? ConsumeType.Increment : type;
    }

    public static int toValue(ConsumeType consumeType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{consumeType}, null, changeQuickRedirect, true, "3e71bb8cb6469ef6afdcf81df5a6f4a2");
        if (proxy != null) {
            return ((Integer) proxy.result).intValue();
        }
        // Unlike reading, this has no default: a null argument throws NullPointerException.
        return consumeType.getValue();
    }
}
