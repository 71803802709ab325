/*
 * Lists consume types as Wire protobuf enum constants with fixed numbers, OneByOne as 0 and
 * Increment as 1. getValue supplies the encoded number, and the nested adapter turns a decoded
 * number back into a constant. fromValue calls the adapter's ofValue, which calls the static
 * ofValue. Before each step PatchProxy is consulted, and a non-null proxy result replaces the
 * normal answer.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 消费类型
 */
public enum ConsumeType implements WireEnum {
  OneByOne(0),
  Increment(1),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ProtoAdapter<ConsumeType> ADAPTER = new ConsumeTypeAdapter();

  private final int value;

  ConsumeType(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ConsumeType ofValue(int value) {
    // Only 0 and 1 are known; any other number, for example 5, returns null.
    switch (value) {
      case 0: return OneByOne;
      case 1: return Increment;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  public static final class ConsumeTypeAdapter extends EnumAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    ConsumeTypeAdapter() {
      super(ConsumeType.class);
    }

    @Override public WireEnum fromValue(int value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
          "db2358aa763884c4477ad40221541ce9");
      if (result != null) {
        return (WireEnum) result.result;
      }
      // This resolves to the adapter's own ofValue, so a proxy result can come from either adapter
      // method before the switch is reached.
      return ofValue(value);
    }

    public ConsumeType ofValue(int value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
          "db2358aa763884c4477ad40221541ce9");
      if (result != null) {
        return (ConsumeType) result.result;
      }
      // Falls back to the enum's static lookup, keeping the mapping in one place.
      return ConsumeType.ofValue(value);
    }
  }
}
