/*
 * Defines an immutable protobuf message for the Wire runtime. It holds two required enums (flag
 * and topic type), optional enums and 64-bit numbers, a repeated list of SyncPayload, a string at
 * tag 255, and any unknown fields kept as raw bytes. Instances come from the nested builder, whose
 * doBuild checks the required fields, or from the nested adapter, which reads tags from a
 * ProtoReader into a builder and then calls doBuild. toBuilder and the adapter's redact go the
 * other way, copying a message back into a builder. Nearly every method first calls PatchProxy
 * with changeQuickRedirect and, on a non-null result, returns that instead of running its own
 * body.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * Equality, hashing, size and encoding all include the unknown-field bytes, so two messages that
 * differ only in unrecognised tags are not equal.
 */
public final class BsyncTopic extends Message<BsyncTopic, BsyncTopic.BsyncTopicBuilder> {
  /**
   * Passed to every PatchProxy.proxy call in this class; the nested builder and adapter each hold
   * their own field of the same name.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final long serialVersionUID = 0L;

  /**
   * Handed to the Message superclass by the constructor, which ties every instance to this codec.
   */
  public static final ProtoAdapter<BsyncTopic> ADAPTER = new BsyncTopicAdapter();

  /**
   * None of these defaults is read by the constructors, builder or adapter shown here: a field
   * that is not set, or is absent on the wire, stays null rather than taking its default.
   */
  public static final String DEFAULT_STRING = "";

  public static final Flag DEFAULT_FLAG = Flag.None;

  public static final OwnerType DEFAULT_BUCKET = OwnerType.Device;

  public static final TopicType DEFAULT_TOPIC_TYPE = TopicType.SpecTopic;

  public static final Long DEFAULT_LONG = 0L;

  /**
   * SYNC_ID, REF_CURSOR and NEW_CURSOR form a chain that ends at DEFAULT_LONG, so all three hold
   * that same 0L Long object.
   */
  public static final Long DEFAULT_SYNC_ID = DEFAULT_LONG;

  public static final Long DEFAULT_REF_CURSOR = DEFAULT_SYNC_ID;

  public static final TopicStatus DEFAULT_TOPIC_STATUS = TopicStatus.NotExist;

  public static final Long DEFAULT_NEW_CURSOR = DEFAULT_REF_CURSOR;

  /**
   * Required: doBuild throws when it is null, and equals and hashCode call methods on it without a
   * null check.
   */
  @WireField(
      tag = 1,
      adapter = "com.bytedance.sync.v2.protocal.Flag#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final Flag flag;

  @WireField(
      tag = 2,
      adapter = "com.bytedance.sync.v2.protocal.Bucket#ADAPTER"
  )
  public final OwnerType bucket;

  /**
   * Required, with the same build check and the same unchecked use in equals and hashCode as flag.
   */
  @WireField(
      tag = 3,
      adapter = "com.bytedance.sync.v2.protocal.TopicType#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  public final TopicType topicType;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long syncId;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long refCursor;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long newCursor;

  /**
   * Never null in a built message, because the constructor stores an unmodifiable copy; an empty
   * list means no tag-7 records.
   */
  @WireField(
      tag = 7,
      adapter = "com.bytedance.sync.v2.protocal.BsyncPacket#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<SyncPayload> packets;

  @WireField(
      tag = 8,
      adapter = "com.bytedance.sync.v2.protocal.TopicStatus#ADAPTER"
  )
  public final TopicStatus topicStatus;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long expireTime;

  /**
   * Tag 255 needs a two-byte field key on the wire: (255 << 3) | 2 = 2042, which is above 127,
   * while tags 1 to 9 fit in one byte.
   */
  @WireField(
      tag = 255,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String reqId;

  /**
   * Takes the values as given and does not check required fields; only the builder's doBuild does
   * that.
   */
  public BsyncTopic(Flag flag,
      OwnerType bucket,
      TopicType topicType,
      Long syncId,
      Long refCursor,
      Long newCursor,
      List<SyncPayload> packets,
      TopicStatus topicStatus,
      Long expireTime,
      String reqId) {
    // Forwards ByteString.EMPTY, so a message made through this constructor carries no unknown
    // fields.
    this(flag, bucket, topicType, syncId, refCursor, newCursor, (List) ZeusTransformUtils.wrapperContextForParams(packets,List.class,"jaldalix.plugin.common"), topicStatus, expireTime, reqId, ByteString.EMPTY);
  }

  public BsyncTopic(Flag flag,
      OwnerType bucket,
      TopicType topicType,
      Long syncId,
      Long refCursor,
      Long newCursor,
      List<SyncPayload> packets,
      TopicStatus topicStatus,
      Long expireTime,
      String reqId,
      ByteString unknownFields) {
    // The unknown-field bytes go to the superclass, which returns them from unknownFields().
    super(ADAPTER, unknownFields);
    this.flag = flag;
    this.bucket = bucket;
    this.topicType = topicType;
    this.syncId = syncId;
    this.refCursor = refCursor;
    this.newCursor = newCursor;
    // Storing a copy means later edits to the caller's or the builder's list do not reach this
    // message.
    this.packets = Internal.immutableCopyOf("packets", (List) ZeusTransformUtils.wrapperContextForParams(packets,List.class,"jaldalix.plugin.common"));
    this.topicStatus = topicStatus;
    this.expireTime = expireTime;
    this.reqId = reqId;
  }

  @Override
  public BsyncTopicBuilder newBuilder() {
    // A non-null proxy result replaces the builder this method would otherwise return.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "f662af8fbbfe703d4887bbabe883af09");
    if (result != null) {
      return (BsyncTopicBuilder) result.result;
    }
    // Delegates to toBuilder, so both methods give a fresh builder holding this message's values.
    BsyncTopicBuilder builder = toBuilder();
    return builder;
  }

  public BsyncTopicBuilder toBuilder() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "f662af8fbbfe703d4887bbabe883af09");
    if (result != null) {
      return (BsyncTopicBuilder) result.result;
    }
    BsyncTopicBuilder builder = new BsyncTopicBuilder();
    builder.flag = this.flag;
    builder.bucket = this.bucket;
    builder.topicType = this.topicType;
    builder.syncId = this.syncId;
    builder.refCursor = this.refCursor;
    builder.newCursor = this.newCursor;
    // A mutable copy, so adding to or replacing packets in the builder leaves this message
    // untouched.
    builder.packets = Internal.copyOf("packets", this.packets);
    builder.topicStatus = this.topicStatus;
    builder.expireTime = this.expireTime;
    builder.reqId = this.reqId;
    // Unknown fields are carried over so that a message rebuilt from this builder re-encodes them
    // unchanged.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {other}, this, changeQuickRedirect, false, "d488123f08c93394db84e709db2196eb");
    if (result != null) {
      return (Boolean) result.result;
    }
    if (other == this) return true;
    if (!ZeusTransformUtils.instanceOf(other,BsyncTopic.class)) return false;
    BsyncTopic o = (BsyncTopic) ZeusTransformUtils.preCheckCast(other, BsyncTopic.class, "jaldalix.plugin.common");
    // flag, topicType and packets use plain equals because they are expected to be non-null, while
    // the optional fields go through Internal.equals, which accepts nulls on either side.
    return unknownFields().equals(o.unknownFields())
        && flag.equals(o.flag)
        && Internal.equals(bucket, o.bucket)
        && topicType.equals(o.topicType)
        && Internal.equals(syncId, o.syncId)
        && Internal.equals(refCursor, o.refCursor)
        && Internal.equals(newCursor, o.newCursor)
        && packets.equals(o.packets)
        && Internal.equals(topicStatus, o.topicStatus)
        && Internal.equals(expireTime, o.expireTime)
        && Internal.equals(reqId, o.reqId);
  }

  @Override
  public int hashCode() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "df7a936356ad388bfff890219f6eac4f");
    if (patchResult != null) {
      return (Integer) patchResult.result;
    }
    // hashCode is the superclass's cache field, where 0 means not yet computed. A message whose
    // hash comes out as exactly 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, in the
      // same field order as equals.
      result = unknownFields().hashCode();
      result = result * 37 + flag.hashCode();
      result = result * 37 + (bucket != null ? bucket.hashCode() : 0);
      result = result * 37 + topicType.hashCode();
      result = result * 37 + (syncId != null ? syncId.hashCode() : 0);
      result = result * 37 + (refCursor != null ? refCursor.hashCode() : 0);
      result = result * 37 + (newCursor != null ? newCursor.hashCode() : 0);
      result = result * 37 + packets.hashCode();
      result = result * 37 + (topicStatus != null ? topicStatus.hashCode() : 0);
      result = result * 37 + (expireTime != null ? expireTime.hashCode() : 0);
      result = result * 37 + (reqId != null ? reqId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "aba0c770579e97636d2d247b97873765");
    if (result != null) {
      return (String) result.result;
    }
    StringBuilder builder = new StringBuilder();
    // Every part, including the first, starts with ", " so the optional ones can be skipped
    // freely; the replace at the end swaps the first two characters for the class name.
    builder.append(", flag=").append(flag);
    if (bucket != null) builder.append(", bucket=").append(bucket);
    builder.append(", topic_type=").append(topicType);
    if (syncId != null) builder.append(", sync_id=").append(syncId);
    if (refCursor != null) builder.append(", ref_cursor=").append(refCursor);
    if (newCursor != null) builder.append(", new_cursor=").append(newCursor);
    if (!packets.isEmpty()) builder.append(", packets=").append(packets);
    if (topicStatus != null) builder.append(", topic_status=").append(topicStatus);
    if (expireTime != null) builder.append(", expire_time=").append(expireTime);
    if (reqId != null) builder.append(", req_id=").append(reqId);
    // For example, a buffer ", flag=X, topic_type=Y" with nothing else set becomes
    // "BsyncTopic{flag=X, topic_type=Y}".
    return builder.replace(0, 2, "BsyncTopic{").append('}').toString();
  }

  /**
   * Mutable holder with public fields. Its setters return the builder for chaining and check
   * nothing except packets; the required fields are checked only when doBuild runs.
   */
  public static final class BsyncTopicBuilder extends Message.Builder<BsyncTopic, BsyncTopicBuilder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Flag flag;

    public OwnerType bucket;

    public TopicType topicType;

    public Long syncId;

    public Long refCursor;

    public Long newCursor;

    public List<SyncPayload> packets;

    public TopicStatus topicStatus;

    public Long expireTime;

    public String reqId;

    public BsyncTopicBuilder() {
      // Starts as an empty mutable list so decodeMessage can append decoded packets directly,
      // without calling setPackets.
      packets = Internal.newMutableList();
    }

    public BsyncTopicBuilder setFlag(Flag flag) {
      this.flag = flag;
      return this;
    }

    public BsyncTopicBuilder setBucket(OwnerType bucket) {
      this.bucket = bucket;
      return this;
    }

    public BsyncTopicBuilder setTopicType(TopicType topicType) {
      this.topicType = topicType;
      return this;
    }

    public BsyncTopicBuilder setSyncId(Long syncId) {
      this.syncId = syncId;
      return this;
    }

    public BsyncTopicBuilder setRefCursor(Long refCursor) {
      this.refCursor = refCursor;
      return this;
    }

    public BsyncTopicBuilder setNewCursor(Long newCursor) {
      this.newCursor = newCursor;
      return this;
    }

    public BsyncTopicBuilder setPackets(List<SyncPayload> packets) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {packets}, this, changeQuickRedirect, false, "5dabde80e0187ee82d1c646ce67793c6");
      if (result != null) {
        return (BsyncTopicBuilder) result.result;
      }
      List wrappedPackets = (List) ZeusTransformUtils.wrapperContextForParams(packets,List.class,"jaldalix.plugin.common");
      // Rejects any null element up front. The list itself is kept without copying here, and the
      // copy is made when the message is built.
      Internal.checkElementsNotNull(wrappedPackets);
      this.packets = wrappedPackets;
      return this;
    }

    public BsyncTopicBuilder setTopicStatus(TopicStatus topicStatus) {
      this.topicStatus = topicStatus;
      return this;
    }

    public BsyncTopicBuilder setExpireTime(Long expireTime) {
      this.expireTime = expireTime;
      return this;
    }

    public BsyncTopicBuilder setReqId(String reqId) {
      this.reqId = reqId;
      return this;
    }

    @Override
    public BsyncTopic build() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "01df07310b8b0337c450530d44138cb9");
      if (result != null) {
        return (BsyncTopic) result.result;
      }
      // All building goes through doBuild, which decodeMessage and redactMessage also call
      // directly.
      return doBuild();
    }

    public BsyncTopic doBuild() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "01df07310b8b0337c450530d44138cb9");
      if (result != null) {
        return (BsyncTopic) result.result;
      }
      // Only flag and topicType are checked, and the exception names whichever of the two are
      // null.
      if (flag == null
          || topicType == null) {
        throw Internal.missingRequiredFields(flag, "flag",
            topicType, "topic_type");
      }
      return new BsyncTopic(flag,
          bucket,
          topicType,
          syncId,
          refCursor,
          newCursor,
          packets,
          topicStatus,
          expireTime,
          reqId,
          super.buildUnknownFields());
    }
  }

  /**
   * Message-level codec: encodedSize, encode, decode and redact each check the proxy and then pass
   * the work to a public method that handles the fields one by one.
   */
  public static final class BsyncTopicAdapter extends ProtoAdapter<BsyncTopic> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BsyncTopicAdapter() {
      // LENGTH_DELIMITED is the wire type used when this message is embedded in another one.
      super(FieldEncoding.LENGTH_DELIMITED, BsyncTopic.class);
    }

    @Override
    public int encodedSize(BsyncTopic value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {value}, this, changeQuickRedirect, false, "371491df6393585dc11ae8fa8fdfef3d");
      if (result != null) {
        return (Integer) result.result;
      }
      return computeEncodedSize((BsyncTopic) ZeusTransformUtils.preCheckCast(value, BsyncTopic.class, "jaldalix.plugin.common"));
    }

    public int computeEncodedSize(BsyncTopic value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {value}, this, changeQuickRedirect, false, "dbf2a21a80fa51caf6acb4fea4023701");
      if (result != null) {
        return (Integer) result.result;
      }
      // Must add up exactly what encodeMessage writes, field for field, so a field added to one
      // method must be added to the other. Null optional fields add 0 bytes, and an empty packets
      // list adds nothing.
      return Flag.ADAPTER.encodedSizeWithTag(1, value.flag)
          + OwnerType.ADAPTER.encodedSizeWithTag(2, value.bucket)
          + TopicType.ADAPTER.encodedSizeWithTag(3, value.topicType)
          + ProtoAdapter.INT64.encodedSizeWithTag(4, value.syncId)
          + ProtoAdapter.INT64.encodedSizeWithTag(5, value.refCursor)
          + ProtoAdapter.INT64.encodedSizeWithTag(6, value.newCursor)
          + SyncPayload.ADAPTER.asRepeated().encodedSizeWithTag(7, value.packets)
          + TopicStatus.ADAPTER.encodedSizeWithTag(8, value.topicStatus)
          + ProtoAdapter.INT64.encodedSizeWithTag(9, value.expireTime)
          + ProtoAdapter.STRING.encodedSizeWithTag(255, value.reqId)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, BsyncTopic value) throws IOException {
      // Any non-null proxy result makes encode return at once, without writing anything itself.
      if (PatchProxy.proxy(new Object[] {writer, value}, this, changeQuickRedirect, false, "7e77cfa7baf3d5288ecb9c8ad973bccd") != null) {
        return;
      }
      encodeMessage(writer, (BsyncTopic) ZeusTransformUtils.preCheckCast(value, BsyncTopic.class, "jaldalix.plugin.common"));
    }

    public void encodeMessage(ProtoWriter writer, BsyncTopic value) throws IOException {
      if (PatchProxy.proxy(new Object[] {writer, value}, this, changeQuickRedirect, false, "b42f22198b11bed892ef8c160cbb0764") != null) {
        return;
      }
      // Fields are written in ascending tag order, each adapter skips null values, and the unknown
      // fields follow all known ones.
      Flag.ADAPTER.encodeWithTag(writer, 1, value.flag);
      OwnerType.ADAPTER.encodeWithTag(writer, 2, value.bucket);
      TopicType.ADAPTER.encodeWithTag(writer, 3, value.topicType);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.syncId);
      ProtoAdapter.INT64.encodeWithTag(writer, 5, value.refCursor);
      ProtoAdapter.INT64.encodeWithTag(writer, 6, value.newCursor);
      SyncPayload.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.packets);
      TopicStatus.ADAPTER.encodeWithTag(writer, 8, value.topicStatus);
      ProtoAdapter.INT64.encodeWithTag(writer, 9, value.expireTime);
      ProtoAdapter.STRING.encodeWithTag(writer, 255, value.reqId);
      // Unknown fields were stored already encoded with their tags, so they are copied as they
      // are.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public BsyncTopic decode(ProtoReader reader) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {reader}, this, changeQuickRedirect, false, "e5a45769f2deb8f57c120d5919a71bbb");
      if (result != null) {
        return (BsyncTopic) result.result;
      }
      return decodeMessage(reader);
    }

    public BsyncTopic decodeMessage(ProtoReader reader) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {reader}, this, changeQuickRedirect, false, "e5a45769f2deb8f57c120d5919a71bbb");
      if (result != null) {
        return (BsyncTopic) result.result;
      }
      BsyncTopicBuilder builder = new BsyncTopicBuilder();
      // beginMessage and the matching endMessage enclose the loop, and nextTag returns -1 once the
      // message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An enum number this code does not know raises EnumConstantNotFoundException. The
              // number is then kept as a VARINT unknown field so re-encoding preserves it, but the
              // required field stays null, so doBuild throws.
              builder.setFlag((Flag) ZeusTransformUtils.preCheckCast(Flag.ADAPTER.decode(reader), Flag.class, "jaldalix.plugin.common"));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: {
            try {
              builder.setBucket((OwnerType) ZeusTransformUtils.preCheckCast(OwnerType.ADAPTER.decode(reader), OwnerType.class, "jaldalix.plugin.common"));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.setTopicType((TopicType) ZeusTransformUtils.preCheckCast(TopicType.ADAPTER.decode(reader), TopicType.class, "jaldalix.plugin.common"));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // For a scalar tag that appears more than once, each occurrence overwrites the earlier
          // value, so the last one wins.
          case 4: builder.setSyncId((Long) ZeusTransformUtils.preCheckCast(ProtoAdapter.INT64.decode(reader), Long.class, "jaldalix.plugin.common")); break;
          case 5: builder.setRefCursor((Long) ZeusTransformUtils.preCheckCast(ProtoAdapter.INT64.decode(reader), Long.class, "jaldalix.plugin.common")); break;
          case 6: builder.setNewCursor((Long) ZeusTransformUtils.preCheckCast(ProtoAdapter.INT64.decode(reader), Long.class, "jaldalix.plugin.common")); break;
          // Each tag-7 record adds one packet, so packets keep their wire order and repeated
          // records build up rather than overwrite.
          case 7: builder.packets.add(SyncPayload.ADAPTER.decode(reader)); break;
          case 8: {
            try {
              builder.setTopicStatus((TopicStatus) ZeusTransformUtils.preCheckCast(TopicStatus.ADAPTER.decode(reader), TopicStatus.class, "jaldalix.plugin.common"));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: builder.setExpireTime((Long) ZeusTransformUtils.preCheckCast(ProtoAdapter.INT64.decode(reader), Long.class, "jaldalix.plugin.common")); break;
          case 255: builder.setReqId((String) ZeusTransformUtils.preCheckCast(ProtoAdapter.STRING.decode(reader), String.class, "jaldalix.plugin.common")); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept as an unknown
            // field, so it survives a decode and re-encode cycle.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      // Throws if flag or topic type never arrived, or arrived only with unknown enum numbers.
      return builder.doBuild();
    }

    @Override
    public BsyncTopic redact(BsyncTopic value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {value}, this, changeQuickRedirect, false, "f234e43a202e67d331139b982b22220e");
      if (result != null) {
        return (BsyncTopic) result.result;
      }
      return redactMessage((BsyncTopic) ZeusTransformUtils.preCheckCast(value, BsyncTopic.class, "jaldalix.plugin.common"));
    }

    public BsyncTopic redactMessage(BsyncTopic value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {value}, this, changeQuickRedirect, false, "f0d12e89f34c1db958df4fe4ef1751a1");
      if (result != null) {
        return (BsyncTopic) result.result;
      }
      // toBuilder works on a copy, so the message passed in is not changed.
      BsyncTopicBuilder builder = value.toBuilder();
      // Each packet is replaced with SyncPayload's redacted form, while the scalar, enum and
      // string fields are copied as they are.
      Internal.redactElements(builder.packets, SyncPayload.ADAPTER);
      // Unknown fields are dropped entirely, because their raw bytes cannot be redacted field by
      // field.
      builder.clearUnknownFields();
      return builder.doBuild();
    }
  }
}
