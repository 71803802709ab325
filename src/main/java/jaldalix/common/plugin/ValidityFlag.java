/*
 * Represents a validity switch as a Wire enum, with InValid on 0 and Valid on 1. Decoding through
 * ADAPTER runs fromValue, then the adapter's ofValue, then the static ofValue. At each adapter
 * step a non-null PatchProxy result takes over from the lookup.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 有效性判断开关
 */
public enum ValidityFlag implements WireEnum {
    InValid(0),
    Valid(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built after the constants are created, since an enum's static fields initialize after its
     * constants.
     */
    public static final ProtoAdapter<ValidityFlag> ADAPTER = new ValidityAdapter();
    private final int value;

    ValidityFlag(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ValidityFlag ofValue(int value) {
        switch(value) {
        case 0: return InValid;
        case 1: return Valid;
        // Any number other than 0 or 1, such as -1, yields null.
        default: return null;
        }
    }

    /**
     * Returns the wire number fixed at construction, e.g. 1 for Valid.
     */
    @Override public int getValue() {
        return value;
    }

    public static final class ValidityAdapter extends EnumAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public WireEnum fromValue(int value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "910fe23762401f73e902e2d4a0bf0b33");
            if (result != null) {
                return (WireEnum) result.result;
            }
            // Calls this adapter's instance ofValue, not ValidityFlag.ofValue directly.
            return ofValue(value);
        }

        ValidityAdapter() {
            super(ValidityFlag.class);
        }

        public ValidityFlag ofValue(int value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "910fe23762401f73e902e2d4a0bf0b33");
            if (result != null) {
                return (ValidityFlag) result.result;
            }
            return ValidityFlag.ofValue(value);
        }
    }
}
