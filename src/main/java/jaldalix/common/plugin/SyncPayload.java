/*
 * Defines a protobuf message with five tagged fields: an int business value, a consume type, an
 * md5 string, a raw byte payload and a status flag. It also defines the message's wire adapter and
 * builder. Decoding goes through SyncPayloadAdapter.decodeMessage, which fills a
 * SyncPayloadBuilder tag by tag and ends in buildMessage, where the two required fields are
 * checked. Encoding and size computation read the message's public final fields directly. Unknown
 * fields are carried through decode, toBuilder and build, so re-encoding keeps tags this class
 * does not model. Every non-trivial method first asks PatchProxy for a replacement result and
 * returns it unchanged when one exists.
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

import okio.ByteString;

public final class SyncPayload extends Message<SyncPayload, SyncPayload.SyncPayloadBuilder> {
    /**
     * One shared adapter, assigned in the static block; every constructor hands it to the Message
     * superclass, which uses it for encoding.
     */
    public static final ProtoAdapter<SyncPayload> ADAPTER  ;

    /**
     * Like the other DEFAULT_ constants, this is never applied by buildMessage or decodeMessage: a
     * message built without business fails instead of taking 0.
     */
    public static final Integer  DEFAULT_BUSINESS ;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            label = WireField.Label.REQUIRED,
            tag = 1
    )
    public final Integer business;

    /**
     * A decoded message that lacks tag 2 or tag 5 keeps null in that field, not OneByOne or
     * InValid, because nothing below substitutes these defaults.
     */
    public static final ConsumeType DEFAULT_CONSUME_TYPE ;
    @WireField(
            adapter = "com.bytedance.sync.protocal.ConsumeType#ADAPTER",
            tag = 2
    )
    public final ConsumeType consumeType;

    public static final String DEFAULT_MD5 = "";
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String md5;

    public static final ByteString DEFAULT_PAYLOAD ;
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.REQUIRED,
            tag = 4
    )
    public final ByteString payload;

    public static final ValidityFlag DEFAULT_STATUS ;
    @WireField(
            adapter = "com.bytedance.sync.protocal.Status#ADAPTER",
            tag = 5
    )
    public final ValidityFlag status;

    /**
     * The same tag-4 bytes as payload, under the name that packets of a topic use.
     */
    public final ByteString data;
    private static final long serialVersionUID  = 0L;

    /**
     * Patch hook read by every PatchProxy.proxy call in this class; a non-null PatchProxyResult
     * replaces the method's own result.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    /**
     * Hands back the same field-by-field builder as toBuilder, typed as the generic
     * Message.Builder.
     */
    @Override
    public SyncPayloadBuilder newBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5469e81d5fbb6be632a838cffd4290e5");
        if (result != null) {
            return (SyncPayloadBuilder) result.result;
        }
        return toBuilder();
    }

    static {

        ADAPTER  = new SyncPayloadAdapter();

        DEFAULT_BUSINESS  = 0;

        DEFAULT_CONSUME_TYPE  = ConsumeType.OneByOne;

        DEFAULT_PAYLOAD  = ByteString.EMPTY;

        DEFAULT_STATUS  = ValidityFlag.InValid;
    }

    public SyncPayload(Integer business, ConsumeType consumeType, String md5, ByteString data) {
        // Creates an instance that carries no unknown fields and no status.
        this(business, consumeType, md5, data, null, ByteString.EMPTY);
    }

    /**
     * Convenience form for messages with no preserved unknown fields.
     */
    public SyncPayload(Integer business, ConsumeType consumeType, String md5, ByteString payload, ValidityFlag status) {
        this(business, consumeType, md5, payload, status, ByteString.EMPTY);
    }

    /**
     * Stores values exactly as given with no null checks, because the required-field check lives
     * only in SyncPayloadBuilder.buildMessage. Direct callers must therefore pass non-null
     * business and payload, since equals and hashCode dereference both.
     */
    public SyncPayload(Integer business, ConsumeType consumeType, String md5, ByteString payload, ValidityFlag status, ByteString unknownFields) {
        super(ADAPTER, unknownFields);

        this.business = business;

        this.consumeType = consumeType;

        this.md5 = md5;

        this.payload = payload;
        this.data = payload;

        this.status = status;
    }

    public SyncPayloadBuilder toBuilder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5469e81d5fbb6be632a838cffd4290e5");
        if (result != null) {
            return (SyncPayloadBuilder) result.result;
        }
        SyncPayloadBuilder builder = new SyncPayloadBuilder();
        builder.business = this.business;

        builder.consumeType = this.consumeType;

        builder.md5 = this.md5;

        builder.payload = this.payload;

        builder.status = this.status;

        // Copies the preserved unknown bytes, so a message rebuilt from this builder still
        // re-encodes tags this class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, "3cd34231233cb12af9bee15b81ab795e");
        if (result != null) {
            return (Boolean) result.result;
        }
        // Identity short-cut; skips the field comparison entirely.
        if (other == this) {
            return true;
        }
        if (!ZeusTransformUtils.instanceOf(other, SyncPayload.class)) {
            return false;
        }
        SyncPayload o = (SyncPayload) ZeusTransformUtils.preCheckCast(other,SyncPayload.class,"jaldalix.plugin.common");
        // Unknown fields take part in equality, so two messages with identical known fields but
        // different preserved bytes are unequal. Business and payload are compared with equals
        // directly, and the three optional fields are compared null-tolerantly through
        // Internal.equals.
        if (!unknownFields().equals(o.unknownFields()) || !this.business.equals(o.business) || !Internal.equals(this.consumeType, o.consumeType) || !Internal.equals(this.md5, o.md5) || !this.payload.equals(o.payload) || !Internal.equals(this.status, o.status)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "28f52a52925c231004f102567f7dc5d1");
        if (patchResult != null) {
            return (Integer) patchResult.result;
        }
        // hashCode is the cache field inherited from Message, where 0 means not yet computed. A
        // message whose real hash is 0 is therefore recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Standard 37-multiplier fold with null optionals counted as 0. For example, with an
            // unknown-fields hash of u, business 5 and a null consumeType, this line gives
            // (u*37+5)*37.
            result = (((result * 37) + this.business.hashCode()) * 37) + (this.consumeType != null ? this.consumeType.hashCode() : 0);
            result = (((((result * 37) + (this.md5 != null ? this.md5.hashCode() : 0)) * 37) + this.payload.hashCode()) * 37) + (this.status != null ? this.status.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "644123255c6d03f9bfd79306a44edc58");
        if (result != null) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        // Every part starts with ", " so that the first two characters can be overwritten by the
        // prefix at the end.
        builder.append(", business=");
        builder.append(this.business);
        if (this.consumeType != null) {
            builder.append(", consume_type=");
            builder.append(this.consumeType);
        }
        if (this.md5 != null) {
            builder.append(", md5=");
            builder.append(this.md5);
        }
        builder.append(", payload=");
        builder.append(this.payload);
        if (this.status != null) {
            builder.append(", status=");
            builder.append(this.status);
        }
        // Replaces the leading ", " with the prefix. For example, business=1, a set payload and
        // null optionals give "BsyncPayload{business=1, payload=...}".
        return builder.replace(0, 2, "BsyncPayload{").append('}').toString();
    }

    /**
     * Untyped adapter whose decode, encode, encodedSize and redact overrides cast the argument to
     * SyncPayload and delegate to the typed helpers below.
     */
    public static final class SyncPayloadAdapter extends ProtoAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object decode(ProtoReader protoReader) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, "904ed5c21bfc2dfd3433cfbd58096d07");
            if (result != null) {
                return (Object) result.result;
            }
            return decodeMessage(protoReader);
        }

        @Override
        public void encode(ProtoWriter protoWriter, Object syncPayload) throws IOException {
            // A non-null patch result means the patched code has already handled the write, so
            // nothing is written here.
            if (PatchProxy.proxy(new Object[]{protoWriter, syncPayload}, this, changeQuickRedirect, false, "56b2bc8666130e7bbec0c359912abab9") != null) {
                return;
            }
            writeTo(protoWriter, (SyncPayload) ZeusTransformUtils.preCheckCast(syncPayload,SyncPayload.class,"jaldalix.plugin.common"));
        }

        @Override
        public int encodedSize(Object syncPayload) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{syncPayload}, this, changeQuickRedirect, false, "152a995cbc9f73b9f4fefa9e10d6154f");
            if (result != null) {
                return (Integer) result.result;
            }
            return computeEncodedSize((SyncPayload) ZeusTransformUtils.preCheckCast(syncPayload,SyncPayload.class,"jaldalix.plugin.common"));
        }

        @Override
        public Object redact(Object syncPayload) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{syncPayload}, this, changeQuickRedirect, false, "beebad026b4837dac4361c7288daa035");
            if (result != null) {
                return (Object) result.result;
            }
            // Redaction here only drops unknown fields; all five known fields, payload included,
            // are kept.
            return withoutUnknownFields((SyncPayload) ZeusTransformUtils.preCheckCast(syncPayload,SyncPayload.class,"jaldalix.plugin.common"));
        }

        public SyncPayloadAdapter() {
            // LENGTH_DELIMITED makes Wire write this message as a length-prefixed record when it
            // is nested inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, SyncPayload.class);
        }

        public int computeEncodedSize(SyncPayload obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, "8e5e063a8bad92355065a39c17d3261f");
            if (result != null) {
                return (Integer) result.result;
            }
            // Must match writeTo byte for byte, because null optional fields contribute 0. For
            // example, business=1 (1 key byte plus 1 value byte) and a 3-byte payload (1 key byte,
            // 1 length byte, 3 data bytes) with nothing else give 7.
            return (((((ProtoAdapter.INT32.encodedSizeWithTag(1, obj.business) + ConsumeType.ADAPTER.encodedSizeWithTag(2, obj.consumeType)) + ProtoAdapter.STRING.encodedSizeWithTag(3, obj.md5)) + ProtoAdapter.BYTES.encodedSizeWithTag(4, obj.payload)) + ValidityFlag.ADAPTER.encodedSizeWithTag(5, obj.status)) + obj.unknownFields().size());
        }

        public void writeTo(ProtoWriter writer, SyncPayload obj) throws IOException {
            if (PatchProxy.proxy(new Object[]{writer, obj}, this, changeQuickRedirect, false, "cf93472e4878df1c57ed808c22311aad") != null) {
                return;
            }
            // Fields are written in tag order 1 to 5; Wire's encodeWithTag writes nothing for a
            // null value, which keeps this in step with computeEncodedSize.
            ProtoAdapter.INT32.encodeWithTag(writer, 1, obj.business);
            ConsumeType.ADAPTER.encodeWithTag(writer, 2, obj.consumeType);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, obj.md5);
            ProtoAdapter.BYTES.encodeWithTag(writer, 4, obj.payload);
            ValidityFlag.ADAPTER.encodeWithTag(writer, 5, obj.status);
            // Preserved unknown fields are appended verbatim after the known ones.
            writer.writeBytes(obj.unknownFields());
        }

        public SyncPayload decodeMessage(ProtoReader reader) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, "904ed5c21bfc2dfd3433cfbd58096d07");
            if (result != null) {
                return (SyncPayload) result.result;
            }
            SyncPayloadBuilder builder = new SyncPayloadBuilder();
            // The token marks this message's extent and must be passed back to endMessage once
            // nextTag reports the end.
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 when the current message is exhausted, which drives the
                // return branch below.
                int nextTag = reader.nextTag();
                if (nextTag != -1) {
                    switch (nextTag) {
                        case 1:
                            // Each case overwrites the builder field, so if a tag repeats, the
                            // last occurrence wins.
                            builder.setBusiness((Integer) ZeusTransformUtils.preCheckCast(ProtoAdapter.INT32.decode(reader),Integer.class,"jaldalix.plugin.common"));
                            break;
                        case 2:
                            try {
                                builder.setConsumeType((ConsumeType) ZeusTransformUtils.preCheckCast(ConsumeType.ADAPTER.decode(reader),ConsumeType.class,"jaldalix.plugin.common"));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // An enum number with no matching ConsumeType constant is kept as
                                // an unknown varint under tag 2 instead of failing the decode, so
                                // it survives re-encoding.
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 3:
                            builder.setMd5((String) ZeusTransformUtils.preCheckCast(ProtoAdapter.STRING.decode(reader),String.class,"jaldalix.plugin.common"));
                            break;
                        case 4:
                            builder.setPayload((ByteString) ZeusTransformUtils.preCheckCast(ProtoAdapter.BYTES.decode(reader),ByteString.class,"jaldalix.plugin.common"));
                            break;
                        case 5:
                            try {
                                builder.setStatus((ValidityFlag) ZeusTransformUtils.preCheckCast(ValidityFlag.ADAPTER.decode(reader),ValidityFlag.class,"jaldalix.plugin.common"));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                                // Same preservation rule as tag 2, applied to status values with
                                // no ValidityFlag constant.
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e2.value);
                                break;
                            }
                        default:
                            // Unrecognised tags are read with the raw adapter for their wire
                            // encoding and kept as unknown fields, so they are skipped correctly
                            // and written back later.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, fieldEncoding, (Object) fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    // Throws through buildMessage when tag 1 or tag 4 never appeared in the input.
                    return builder.buildMessage();
                }
            }
        }

        public SyncPayload withoutUnknownFields(SyncPayload obj) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, "86551da849e85f11b073ac8d70b5ab02");
            if (result != null) {
                return (SyncPayload) result.result;
            }
            // Goes through toBuilder so that all known fields are copied before the unknown ones
            // are cleared.
            SyncPayloadBuilder builder = obj.toBuilder();
            builder.clearUnknownFields();
            return builder.buildMessage();
        }
    }

    /**
     * Mutable accumulator whose fields start null; each setter returns this for chaining, and
     * nothing is validated until buildMessage.
     */
    public static final class SyncPayloadBuilder extends Message.Builder<SyncPayload, SyncPayloadBuilder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Integer business;
        public ConsumeType consumeType;
        public ValidityFlag status;
        public String md5;
        public ByteString payload;

        @Override
        public SyncPayload build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "12295035ef5c3ba318ca9b6b30114f68");
            if (result != null) {
                return (SyncPayload) result.result;
            }
            // Delegates so that build and buildMessage share the same required-field check.
            return buildMessage();
        }

        public SyncPayloadBuilder setBusiness(Integer business) {
            this.business = business;
            return this;
        }

        public SyncPayloadBuilder setConsumeType(ConsumeType consumeType) {
            this.consumeType = consumeType;
            return this;
        }

        public SyncPayloadBuilder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public SyncPayloadBuilder setPayload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        public SyncPayloadBuilder setData(ByteString byteString) {
            this.payload = byteString;
            return this;
        }

        public SyncPayloadBuilder setStatus(ValidityFlag status) {
            this.status = status;
            return this;
        }

        public SyncPayload buildMessage() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "12295035ef5c3ba318ca9b6b30114f68");
            if (result != null) {
                return (SyncPayload) result.result;
            }
            Integer num = this.business;
            // Only business and payload are required. For example, a builder with only business
            // set makes Internal.missingRequiredFields report "payload", and the resulting
            // exception is thrown.
            if (num == null || this.payload == null) {
                throw Internal.missingRequiredFields(num, "business", this.payload, "payload");
            }
            // buildUnknownFields packs every field added through addUnknownField, including
            // rejected enum values, into the bytes the message keeps.
            return new SyncPayload(this.business, this.consumeType, this.md5, this.payload, this.status, super.buildUnknownFields());
        }

        public SyncPayload buildPayload() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c963fbd99799bc2741c9e733ce4188dc");
            if (proxy != null) {
                return (SyncPayload) proxy.result;
            }
            Integer num = this.business;
            // Only business is checked, so consumeType, md5 and data may stay null.
            // buildUnknownFields supplies whatever was added through addUnknownField during
            // decoding.
            if (num != null) {
                return new SyncPayload(num, this.consumeType, this.md5, this.payload, this.status, super.buildUnknownFields());
            }
            // num is necessarily null here; missingRequiredFields builds an exception naming
            // business, and that exception is thrown.
            throw Internal.missingRequiredFields(num, "business");
        }
    }
}
