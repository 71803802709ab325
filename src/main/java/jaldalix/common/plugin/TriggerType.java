/*
 * Wire protobuf enum of five constants numbered 0 to 4, from Startup to SyncHeartbeat, each number
 * matching the constant's declaration position. The nested adapter turns a decoded integer into a
 * constant through forValue.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TriggerType implements WireEnum {
   Startup(0),
   Login(1),
   Logout(2),
   Switch2Foreground(3),
   SyncHeartbeat(4);

   // Robust hot-patch redirect; a non-null proxy result replaces the method's own result.
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final ProtoAdapter<TriggerType> ADAPTER = new TriggerType.TriggerTypeAdapter();
   private final int value;

   private TriggerType(int value) {
      this.value = value;
   }

   /**
    * Nested checks compare the value with 0 through 4 in turn and return the first match. For
    * example, 3 gives Switch2Foreground, while 5 or any negative number gives null.
    */
   public static TriggerType forValue(int value) {
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               if (value != 3) {
                  if (value != 4) {
                     return null;
                  } else {
                     return SyncHeartbeat;
                  }
               } else {
                  return Switch2Foreground;
               }
            } else {
               return Logout;
            }
         } else {
            return Login;
         }
      } else {
         return Startup;
      }
   }

   /**
    * The number written on the wire for this constant.
    */
   public int getValue() {
      return this.value;
   }

   public static final class TriggerTypeAdapter extends EnumAdapter {
      public static ChangeQuickRedirect changeQuickRedirect;

      /**
       * fromValue and decodeValue pass the same redirect id and both end in forValue, so a number
       * outside 0 to 4 yields null, which Wire's EnumAdapter treats as an unknown constant.
       */
      public WireEnum fromValue(int value) {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "85f237d452273affa3fe997c8f0fbb6b");
         WireEnum result;
         if (patchResult != null) {
            result = (WireEnum)patchResult.result;
         } else {
            result = this.decodeValue(value);
         }

         return result;
      }

      TriggerTypeAdapter() {
         super(TriggerType.class);
      }

      public TriggerType decodeValue(int value) {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "85f237d452273affa3fe997c8f0fbb6b");
         return patchResult != null ? (TriggerType)patchResult.result : TriggerType.forValue(value);
      }
   }
}
