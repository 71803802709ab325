/*
 * Wire protobuf enum for the protocol header and topic flag, in the style of CompressionType: None is numbered 0, the only
 * constant the sync messages name. Its adapter maps a decoded integer back through forValue.
 */
package jaldalix.common.plugin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Flag implements WireEnum {
   None(0);

   public static final ProtoAdapter<Flag> ADAPTER = new FlagAdapter();
   private final int value;

   Flag(int value) {
      this.value = value;
   }

   /**
    * Any number other than 0 gives null, which Wire's EnumAdapter reports as an unknown constant.
    */
   public static Flag forValue(int value) {
      return value == 0 ? None : null;
   }

   public int getValue() {
      return this.value;
   }

   public static final class FlagAdapter extends EnumAdapter<Flag> {
      FlagAdapter() {
         super(Flag.class);
      }

      @Override
      public Flag fromValue(int value) {
         return forValue(value);
      }
   }
}
