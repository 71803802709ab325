/*
 * Maps the protocol versions Unknown and V1 to the integers 0 and 1 for Wire protobuf messages.
 * ProtocolVersionAdapter decodes numbers: fromValue delegates to the adapter's ofValue. That
 * method uses a PatchProxy result when it is non-null and otherwise falls back to the enum's
 * static ofValue.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ProtocolVersion implements WireEnum {
    /**
     * Unknown is an ordinary constant for 0; it is not returned for numbers the enum lacks.
     */
    Unknown(0),
    V1(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ProtoAdapter<ProtocolVersion> ADAPTER = new ProtocolVersionAdapter();
    private final int value;

    ProtocolVersion(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ProtocolVersion ofValue(int value) {
        switch(value) {
        case 0: return Unknown;
        case 1: return V1;
        // For example, ofValue(2) reaches this branch and returns null.
        default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }

    public static final class ProtocolVersionAdapter extends EnumAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public WireEnum fromValue(int value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "bc8a823ece3e5fd8cf38f505ea2bb8c0");
            if (result != null) {
                return (WireEnum) result.result;
            }
            // Resolves to the instance ofValue below, so both methods pass the proxy check with
            // the same arguments.
            return ofValue(value);
        }

        ProtocolVersionAdapter() {
            super(ProtocolVersion.class);
        }

        public ProtocolVersion ofValue(int value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "bc8a823ece3e5fd8cf38f505ea2bb8c0");
            if (result != null) {
                return (ProtocolVersion) result.result;
            }
            return ProtocolVersion.ofValue(value);
        }
    }
}
