/*
 * Lists polling strategies as Wire protobuf enum constants with fixed numbers, Default as 0 and
 * HttpPoll as 1. getValue gives the number that is written, and the nested adapter maps numbers
 * back to constants. Decoding runs fromValue, then the adapter's own ofValue, then the static
 * ofValue. Each adapter step first asks PatchProxy, and a non-null proxy result is returned in
 * place of the normal lookup.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * 拉取策略
 */
public enum PollMode implements WireEnum {
  Default(0),
  HttpPoll(1),
  ;

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ProtoAdapter<PollMode> ADAPTER = new PollModeAdapter();

  private final int value;

  PollMode(int value) {
    this.value = value;
  }

  /**
   * Return the constant for {@code value} or null.
   */
  public static PollMode ofValue(int value) {
    // Any number other than 0 or 1 returns null rather than throwing, so 2 yields null and callers
    // must handle that.
    switch (value) {
      case 0: return Default;
      case 1: return HttpPoll;
      default: return null;
    }
  }

  @Override public int getValue() {
    return value;
  }

  public static final class PollModeAdapter extends EnumAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    PollModeAdapter() {
      super(PollMode.class);
    }

    @Override public WireEnum fromValue(int value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
          "993afa4607349549afece110cb5702b2");
      if (result != null) {
        return (WireEnum) result.result;
      }
      // Unqualified ofValue resolves to the adapter's instance method, not the enum's static one,
      // so the proxy check runs a second time before the lookup.
      return ofValue(value);
    }

    public PollMode ofValue(int value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false,
          "993afa4607349549afece110cb5702b2");
      if (result != null) {
        return (PollMode) result.result;
      }
      // Qualified call reaches the static switch, which holds the only number-to-constant mapping.
      return PollMode.ofValue(value);
    }
  }
}
