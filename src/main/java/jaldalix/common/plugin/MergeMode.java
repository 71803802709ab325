/*
 * Maps the two merge modes to their Wire numbers and back, for protobuf encoding. Decoding goes
 * through ADAPTER: fromValue calls the adapter's own ofValue, which returns the PatchProxy result
 * when it is non-null and otherwise the enum's static lookup. So fromValue(1) yields Merged and
 * fromValue(5) yields null.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum MergeMode implements WireEnum {
    Normal(0),
    Merged(1);

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created during enum initialization, after the constants exist; EnumAdapter is handed
     * MergeMode.class.
     */
    public static final ProtoAdapter<MergeMode> ADAPTER = new MergeModeAdapter();
    private final int value;

    MergeMode(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static MergeMode ofValue(int value) {
        switch(value) {
        case 0: return Normal;
        case 1: return Merged;
        // Callers get null for any number other than 0 or 1, not a default constant.
        default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    public static final class MergeModeAdapter extends EnumAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public WireEnum fromValue(int value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "b8f9cae7e89854cca917f25a95794309");
            if (result != null) {
                return (WireEnum) result.result;
            }
            // Unqualified, this resolves to the adapter's instance ofValue, so the proxy check
            // runs again before the static lookup.
            return ofValue(value);
        }

        MergeModeAdapter() {
            super(MergeMode.class);
        }

        public MergeMode ofValue(int value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "b8f9cae7e89854cca917f25a95794309");
            if (result != null) {
                return (MergeMode) result.result;
            }
            return MergeMode.ofValue(value);
        }
    }
}
