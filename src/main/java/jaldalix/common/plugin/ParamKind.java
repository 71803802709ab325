/*
 * Lists parameter kinds as Wire protobuf enum constants with fixed, non-contiguous numbers: Params
 * 0, CustomParams 1, ErrCode 100 and ErrMsg 101. getValue returns the encoded number, and the
 * nested adapter maps numbers back. Decoding goes from fromValue to the adapter's ofValue to the
 * static ofValue, and each adapter method lets PatchProxy return a result first.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 参数类型
 */
public enum ParamKind implements WireEnum {
  Params(0),

  CustomParams(1),

  /**
   * 错误码
   */
  ErrCode(100),
  /**
   * 错误信息
   */
  ErrMsg(101),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ProtoAdapter<ParamKind> ADAPTER = new ParamKindAdapter();

  private final int value;

  ParamKind(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static ParamKind ofValue(int value) {
    // The numbers jump from 1 to 100, so values such as 2 or 99 fall through to null, like
    // anything above 101.
    switch (value) {
      case 0: return Params;
      case 1: return CustomParams;
      case 100: return ErrCode;
      case 101: return ErrMsg;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  public static final class ParamKindAdapter extends EnumAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    ParamKindAdapter() {
      super(ParamKind.class);
    }

    @Override public WireEnum fromValue(int value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
          "e777c82e4aa5380083562017bd72990d");
      if (result != null) {
        return (WireEnum) result.result;
      }
      // Resolves to the adapter's instance ofValue, so the PatchProxy check repeats before the
      // static switch.
      return ofValue(value);
    }

    public ParamKind ofValue(int value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
          "e777c82e4aa5380083562017bd72990d");
      if (result != null) {
        return (ParamKind) result.result;
      }
      // A constant added to the enum also needs a case in the static switch, or it decodes as
      // null.
      return ParamKind.ofValue(value);
    }
  }
}
