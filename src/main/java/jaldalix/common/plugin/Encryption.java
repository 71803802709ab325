/*
 * Wire protobuf enum for the encryption a header announces, in the style of CompressionType: Plaintext is numbered 0, the only
 * constant the sync messages name. Its adapter maps a decoded integer back through forValue.
 */
package jaldalix.common.plugin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum Encryption implements WireEnum {
   Plaintext(0);

   public static final ProtoAdapter<Encryption> ADAPTER = new EncryptionAdapter();
   private final int value;

   Encryption(int value) {
      this.value = value;
   }

   /**
    * Any number other than 0 gives null, which Wire's EnumAdapter reports as an unknown constant.
    */
   public static Encryption forValue(int value) {
      return value == 0 ? Plaintext : null;
   }

   public int getValue() {
      return this.value;
   }

   public static final class EncryptionAdapter extends EnumAdapter<Encryption> {
      EncryptionAdapter() {
         super(Encryption.class);
      }

      @Override
      public Encryption fromValue(int value) {
         return forValue(value);
      }
   }
}
