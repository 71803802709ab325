/*
 * Wire protobuf enum for the state of a topic, in the style of CompressionType: NotExist is numbered 0, the only
 * constant the sync messages name. Its adapter maps a decoded integer back through forValue.
 */
package jaldalix.common.plugin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TopicStatus implements WireEnum {
   NotExist(0);

   public static final ProtoAdapter<TopicStatus> ADAPTER = new TopicStatusAdapter();
   private final int value;

   TopicStatus(int value) {
      this.value = value;
   }

   /**
    * Any number other than 0 gives null, which Wire's EnumAdapter reports as an unknown constant.
    */
   public static TopicStatus forValue(int value) {
      return value == 0 ? NotExist : null;
   }

   public int getValue() {
      return this.value;
   }

   public static final class TopicStatusAdapter extends EnumAdapter<TopicStatus> {
      TopicStatusAdapter() {
         super(TopicStatus.class);
      }

      @Override
      public TopicStatus fromValue(int value) {
         return forValue(value);
      }
   }
}
