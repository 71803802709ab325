/*
 * Wire protobuf enum for the kind of topic, in the style of CompressionType: SpecTopic is numbered 0, the only
 * constant the sync messages name. Its adapter maps a decoded integer back through forValue.
 */
package jaldalix.common.plugin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum TopicType implements WireEnum {
   SpecTopic(0);

   public static final ProtoAdapter<TopicType> ADAPTER = new TopicTypeAdapter();
   private final int value;

   TopicType(int value) {
      this.value = value;
   }

   /**
    * Any number other than 0 gives null, which Wire's EnumAdapter reports as an unknown constant.
    */
   public static TopicType forValue(int value) {
      return value == 0 ? SpecTopic : null;
   }

   public int getValue() {
      return this.value;
   }

   public static final class TopicTypeAdapter extends EnumAdapter<TopicType> {
      TopicTypeAdapter() {
         super(TopicType.class);
      }

      @Override
      public TopicType fromValue(int value) {
         return forValue(value);
      }
   }
}
