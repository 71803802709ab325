/*
 * Wire protobuf enum with two constants, Uncompress numbered 0 and GZip numbered 1. Its adapter
 * maps a decoded integer back to a constant through forValue.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum CompressionType implements WireEnum {
   Uncompress(0),
   GZip(1);

   // Robust hot-patch redirect; a non-null proxy result replaces the method's own result.
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ProtoAdapter<CompressionType> ADAPTER = new CompressionType.CompressionTypeAdapter();
   private final int value;

   private CompressionType(int value) {
      this.value = value;
   }

   /**
    * Maps a wire number to its constant. Any value other than 0 or 1, such as 2 or -1, gives null.
    */
   public static CompressionType forValue(int value) {
      if (value != 0) {
         return value != 1 ? null : GZip;
      } else {
         return Uncompress;
      }
   }

   /**
    * The number written on the wire when this constant is encoded.
    */
   public int getValue() {
      return this.value;
   }

   public static final class CompressionTypeAdapter extends EnumAdapter {
      public static ChangeQuickRedirect changeQuickRedirect;

      /**
       * fromValue and decodeValue pass the same redirect id and both end in forValue, so an
       * unknown number comes back as null, which Wire's EnumAdapter treats as an unknown constant.
       */
      public WireEnum fromValue(int value) {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "b57998bf007be701442dda45d1963071");
         WireEnum result;
         if (patchResult != null) {
            result = (WireEnum)patchResult.result;
         } else {
            result = this.decodeValue(value);
         }

         return result;
      }

      CompressionTypeAdapter() {
         super(CompressionType.class);
      }

      public CompressionType decodeValue(int value) {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "b57998bf007be701442dda45d1963071");
         return patchResult != null ? (CompressionType)patchResult.result : CompressionType.forValue(value);
      }
   }
}
