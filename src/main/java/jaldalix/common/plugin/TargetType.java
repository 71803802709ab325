/*
 * Maps a protobuf enum with two wire values, 0 for Device and 1 for User, and gives Wire an
 * adapter for it. Decoding runs from fromValue to lookupConstant to forValue, while getValue
 * supplies the number written when encoding.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TargetType implements WireEnum {
    Device(0),
    User(1);
    
    public static final ProtoAdapter<TargetType> ADAPTER = new TargetTypeAdapter();
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    public static final class TargetTypeAdapter extends EnumAdapter<TargetType> {
        public static ChangeQuickRedirect changeQuickRedirect;

        TargetTypeAdapter() {
            super(TargetType.class);
        }

        public TargetType lookupConstant(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2dd7696bf8353b379e4cddded5c6dfab");
            if (proxy != null) {
                return (TargetType) proxy.result;
            }
            return TargetType.forValue(i);
        }

        /**
         * Only forwards to lookupConstant, so both methods return null for an unknown number.
         */
        @Override
        public TargetType fromValue(int i) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2dd7696bf8353b379e4cddded5c6dfab");
            if (proxy != null) {
                return (TargetType) proxy.result;
            }
            return lookupConstant(i);
        }
    }

    /**
     * Any number other than 0 or 1 yields null. Wire's EnumAdapter turns that null into an
     * EnumConstantNotFoundException during decode, the same exception SyncPayload catches for its
     * consume type.
     */
    public static TargetType forValue(int i) {
        if (i == 0) {
            return Device;
        }
        if (i != 1) {
            return null;
        }
        return User;
    }

    private TargetType(int i) {
        this.value = i;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
