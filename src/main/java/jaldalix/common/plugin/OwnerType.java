/*
 * Wire protobuf enum with two constants, Device numbered 0 and User numbered 1. Its adapter,
 * OwnerTypeAdapter, maps a decoded integer back to a constant through forValue.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum OwnerType implements WireEnum {
   Device(0),
   User(1);

   // Robust hot-patch redirect; a non-null proxy result replaces the method's own result.
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ProtoAdapter<OwnerType> ADAPTER = new OwnerType.OwnerTypeAdapter();
   private final int value;

   private OwnerType(int value) {
      this.value = value;
   }

   /**
    * Maps a wire number to its constant. Any value other than 0 or 1, such as 2 or -1, gives null.
    */
   public static OwnerType forValue(int value) {
      if (value != 0) {
         return value != 1 ? null : User;
      } else {
         return Device;
      }
   }

   /**
    * The number written on the wire when this constant is encoded.
    */
   public int getValue() {
      return this.value;
   }

   public static final class OwnerTypeAdapter extends EnumAdapter {
      public static ChangeQuickRedirect changeQuickRedirect;

      /**
       * fromValue and decodeValue pass the same redirect id and both end in forValue, so an
       * unknown number comes back as null, which Wire's EnumAdapter treats as an unknown constant.
       */
      public WireEnum fromValue(int value) {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "f7abd93d6338fc301787de83c47fbb3f");
         WireEnum result;
         if (patchResult != null) {
            result = (WireEnum)patchResult.result;
         } else {
            result = this.decodeValue(value);
         }

         return result;
      }

      OwnerTypeAdapter() {
         super(OwnerType.class);
      }

      public OwnerType decodeValue(int value) {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "f7abd93d6338fc301787de83c47fbb3f");
         return patchResult != null ? (OwnerType)patchResult.result : OwnerType.forValue(value);
      }
   }
}
