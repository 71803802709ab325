/*
 * Wire protobuf enum for the kind of package a header announces, in the style of CompressionType: Normal is numbered 0, the only
 * constant the sync messages name. Its adapter maps a decoded integer back through forValue.
 */
package jaldalix.common.plugin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum PackageType implements WireEnum {
   Normal(0);

   public static final ProtoAdapter<PackageType> ADAPTER = new PackageTypeAdapter();
   private final int value;

   PackageType(int value) {
      this.value = value;
   }

   /**
    * Any number other than 0 gives null, which Wire's EnumAdapter reports as an unknown constant.
    */
   public static PackageType forValue(int value) {
      return value == 0 ? Normal : null;
   }

   public int getValue() {
      return this.value;
   }

   public static final class PackageTypeAdapter extends EnumAdapter<PackageType> {
      PackageTypeAdapter() {
         super(PackageType.class);
      }

      @Override
      public PackageType fromValue(int value) {
         return forValue(value);
      }
   }
}
