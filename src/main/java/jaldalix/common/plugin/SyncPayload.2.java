/*
 * Defines an immutable protobuf message with a required int32 business field and three optional
 * fields (a consume type, an md5 string and raw bytes), together with the Wire adapter that
 * encodes and decodes it and a mutable builder. Decoding goes through the adapter's readPayload,
 * which fills a builder tag by tag and finishes with buildPayload. encodedSize and encode walk the
 * same four tags in the same order and then add the retained unknown-field bytes. Every
 * non-trivial method first calls PatchProxy.proxy with its class's changeQuickRedirect field, and
 * a non-null result replaces the method's own work. Instances never change; edits go through
 * toBuilder and a fresh build.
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
     * Single shared adapter, passed to every instance's super constructor and named by the Wire
     * field annotations as the codec for this type.
     */
    public static final ProtoAdapter<SyncPayload> ADAPTER = new SyncPayloadAdapter();
    private static final long serialVersionUID = 0L;
    /**
     * Published defaults for the optional fields. Nothing in this file substitutes them, so a
     * field absent from the input decodes as null rather than as these values.
     */
    public static final Integer DEFAULT_BUSINESS = 0;
    public static final ConsumeType DEFAULT_CONSUME_TYPE = ConsumeType.OneByOne;
    public static final String DEFAULT_MD5 = "";
    public static final ByteString DEFAULT_DATA = ByteString.EMPTY;
    /**
     * Hook handed to each PatchProxy.proxy call in the outer class; the nested adapter and builder
     * each declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tag 1 is marked REQUIRED. buildPayload refuses a null value, and equals and hashCode
     * dereference it without a null check.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.REQUIRED, tag = 1)
    public final Integer business;

    @WireField(adapter = "com.bytedance.sync.v2.protocal.ConsumeType#ADAPTER", tag = 2)
    public final ConsumeType consumeType;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String md5;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 4)
    public final ByteString data;

    public SyncPayload(Integer business, ConsumeType consumeType, String md5, ByteString data) {
        // Creates an instance that carries no unknown fields, by passing an empty ByteString.
        this(business, consumeType, md5, data, ByteString.EMPTY);
    }

    /**
     * The last argument holds the encoded bytes of unrecognised fields kept from decoding;
     * writePayload writes them back out verbatim. No argument is validated here, so the non-null
     * business rule is enforced only by buildPayload.
     */
    public SyncPayload(Integer business, ConsumeType consumeType, String md5, ByteString data, ByteString byteString) {
        super(ADAPTER, byteString);
        this.business = business;
        this.consumeType = consumeType;
        this.md5 = md5;
        this.data = data;
    }

    @Override
    public SyncPayloadBuilder newBuilder() {
        // Delegates to toBuilder, so the Wire Message contract and direct callers get the same
        // copy.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "2eb67f772c446d3c4f9a0200e9d7dba4");
        if (proxy != null) {
            return (SyncPayloadBuilder) proxy.result;
        }
        return toBuilder();
    }

    public SyncPayloadBuilder toBuilder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "2eb67f772c446d3c4f9a0200e9d7dba4");
        if (proxy != null) {
            return (SyncPayloadBuilder) proxy.result;
        }
        // Copies each field reference and the unknown fields into a fresh builder, so later
        // changes to the builder never touch this instance.
        SyncPayloadBuilder syncPayloadBuilder = new SyncPayloadBuilder();
        syncPayloadBuilder.business = this.business;
        syncPayloadBuilder.consumeType = this.consumeType;
        syncPayloadBuilder.md5 = this.md5;
        syncPayloadBuilder.data = this.data;
        syncPayloadBuilder.addUnknownFields(unknownFields());
        return syncPayloadBuilder;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, "667e7c5d503d58489c81821328dc4a8e");
        if (proxy != null) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!ZeusTransformUtils.instanceOf(obj, SyncPayload.class)) {
                return false;
            }
            SyncPayload other = (SyncPayload) ZeusTransformUtils.preCheckCast(obj, SyncPayload.class, "jaldalix.plugin.common");
            // Two payloads are equal only when their unknown fields and all four values match.
            // Internal.equals treats two nulls as equal for the optional fields.
            if (!unknownFields().equals(other.unknownFields()) || !this.business.equals(other.business) || !Internal.equals(this.consumeType, other.consumeType) || !Internal.equals(this.md5, other.md5) || !Internal.equals(this.data, other.data)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "623ce6d08312d123057be3c5a3c2b78c");
        if (proxy != null) {
            return ((Integer) proxy.result).intValue();
        }
        // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
        // payload whose hash really is 0 is therefore recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds unknownFields, business, consumeType, md5 and data with multiplier 37, and a null
        // optional contributes 0. With hashes u, b, a null consumeType, m and d the result is
        // (((u*37+b)*37+0)*37+m)*37+d, wrapping on int overflow.
        int hashCode2 = ((((unknownFields().hashCode() * 37) + this.business.hashCode()) * 37) + (this.consumeType != null ? this.consumeType.hashCode() : 0)) * 37;
        String str = this.md5;
        int hashCode3 = (hashCode2 + (str != null ? str.hashCode() : 0)) * 37;
        ByteString byteString = this.data;
        int hashCode4 = hashCode3 + (byteString != null ? byteString.hashCode() : 0);
        this.hashCode = hashCode4;
        return hashCode4;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "464917d21fcd81605351e4fa27eaf4a7");
        if (proxy != null) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        // Every field is written with a leading comma-space. Business always comes first, so the
        // replace below swaps that first two-character separator for the opening prefix.
        sb.append(", business=");
        sb.append(this.business);
        if (this.consumeType != null) {
            sb.append(", consume_type=");
            sb.append(this.consumeType);
        }
        if (this.md5 != null) {
            sb.append(", md5=");
            sb.append(this.md5);
        }
        if (this.data != null) {
            sb.append(", data=");
            sb.append(this.data);
        }
        // For business=3 and md5 "ab" only, the text is ", business=3, md5=ab" before this call
        // and "BsyncPayload{business=3, md5=ab}" once the closing brace is appended.
        sb.replace(0, 2, "BsyncPayload{");
        sb.append('}');
        return sb.toString();
    }

    /**
     * Uses LENGTH_DELIMITED because a payload nested inside another message is written as a
     * length-prefixed field.
     */
    public static final class SyncPayloadAdapter extends ProtoAdapter<SyncPayload> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SyncPayloadAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, SyncPayload.class);
        }

        @Override
        public SyncPayload decode(ProtoReader reader) throws IOException {
            // Public Wire entry point; the field-by-field parsing lives in readPayload.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, "2fd4212ca4643b68f8d89c1c272f1704");
            if (proxy != null) {
                return (SyncPayload) proxy.result;
            }
            return readPayload(reader);
        }

        @Override
        public void encode(ProtoWriter protoWriter, SyncPayload payload) throws IOException {
            if (PatchProxy.proxy(new Object[]{protoWriter, payload}, this, changeQuickRedirect, false, "33c7a23e98afee7701785d06a5c0a8bb") != null) {
                return;
            }
            writePayload(protoWriter, (SyncPayload) ZeusTransformUtils.preCheckCast(payload, SyncPayload.class, "jaldalix.plugin.common"));
        }

        @Override
        public int encodedSize(SyncPayload payload) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{payload}, this, changeQuickRedirect, false, "949a31078329556e3463f1af79deba3e");
            if (proxy != null) {
                return ((Integer) proxy.result).intValue();
            }
            // Must agree with writePayload byte for byte, because Wire uses this size as the
            // length prefix when the payload is nested.
            return computeEncodedSize((SyncPayload) ZeusTransformUtils.preCheckCast(payload, SyncPayload.class, "jaldalix.plugin.common"));
        }

        @Override
        public SyncPayload redact(SyncPayload payload) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{payload}, this, changeQuickRedirect, false, "6935a56bcf585bfb59d136d6e1ce95fd");
            if (proxy != null) {
                return (SyncPayload) proxy.result;
            }
            // Redaction here only drops unknown fields; none of the four declared fields is
            // cleared.
            return stripUnknownFields((SyncPayload) ZeusTransformUtils.preCheckCast(payload, SyncPayload.class, "jaldalix.plugin.common"));
        }

        public int computeEncodedSize(SyncPayload payload) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{payload}, this, changeQuickRedirect, false, "6a655b7b1cae5d930bff94eb954c4cce");
            if (proxy != null) {
                return ((Integer) proxy.result).intValue();
            }
            // A null field adds 0, since encodedSizeWithTag skips null values. The unknown-field
            // bytes are counted at their raw size because writePayload copies them unchanged.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, payload.business) + ConsumeType.ADAPTER.encodedSizeWithTag(2, payload.consumeType) + ProtoAdapter.STRING.encodedSizeWithTag(3, payload.md5) + ProtoAdapter.BYTES.encodedSizeWithTag(4, payload.data) + payload.unknownFields().size();
        }

        public void writePayload(ProtoWriter protoWriter, SyncPayload payload) throws IOException {
            if (PatchProxy.proxy(new Object[]{protoWriter, payload}, this, changeQuickRedirect, false, "3017a33a1a8dcc19e868933f44706c06") == null) {
                // Fields go out in tag order 1 to 4. encodeWithTag skips null values, so an unset
                // md5 or data produces no bytes at all.
                ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, payload.business);
                ConsumeType.ADAPTER.encodeWithTag(protoWriter, 2, payload.consumeType);
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, payload.md5);
                ProtoAdapter.BYTES.encodeWithTag(protoWriter, 4, payload.data);
                // Retained unknown fields, including unrecognised consume-type numbers, are
                // appended after the known ones. A decode-then-encode round trip therefore keeps
                // them.
                protoWriter.writeBytes(payload.unknownFields());
            }
        }

        public SyncPayload readPayload(ProtoReader reader) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, "2fd4212ca4643b68f8d89c1c272f1704");
            if (proxy != null) {
                return (SyncPayload) proxy.result;
            }
            SyncPayloadBuilder builder = new SyncPayloadBuilder();
            // The token from beginMessage must be handed to endMessage after the loop to close
            // this message's length scope. nextTag returns -1 once those bytes are used up.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    break;
                }
                // A repeated tag overwrites the earlier value in the builder, so the last
                // occurrence in the input wins.
                switch (tag) {
                    case 1:
                        builder.setBusiness((Integer) ZeusTransformUtils.preCheckCast(ProtoAdapter.INT32.decode(reader), Integer.class, "jaldalix.plugin.common"));
                        break;
                    case 2:
                        try {
                            builder.setConsumeType((ConsumeType) ZeusTransformUtils.preCheckCast(ConsumeType.ADAPTER.decode(reader), ConsumeType.class, "jaldalix.plugin.common"));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // Unknown enum values are kept as raw varints
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 3:
                        builder.setMd5((String) ZeusTransformUtils.preCheckCast(ProtoAdapter.STRING.decode(reader), String.class, "jaldalix.plugin.common"));
                        break;
                    case 4:
                        builder.setData((ByteString) ZeusTransformUtils.preCheckCast(ProtoAdapter.BYTES.decode(reader), ByteString.class, "jaldalix.plugin.common"));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and stored
                        // with that encoding, keeping its value for re-encoding instead of
                        // failing.
                        FieldEncoding encoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
            reader.endMessage(token);
            // Throws if tag 1 never appeared, since buildPayload requires business.
            return builder.buildPayload();
        }

        public SyncPayload stripUnknownFields(SyncPayload payload) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{payload}, this, changeQuickRedirect, false, "39b5e3e8007f042657903e74beccc464");
            if (proxy != null) {
                return (SyncPayload) proxy.result;
            }
            // Works on a copy obtained through toBuilder, leaving the given payload unchanged.
            SyncPayloadBuilder builder = payload.toBuilder();
            builder.clearUnknownFields();
            return builder.buildPayload();
        }
    }

    /**
     * Mutable holder whose setters return this for chaining. Each field stays null until it is
     * set.
     */
    public static final class SyncPayloadBuilder extends Message.Builder<SyncPayload, SyncPayloadBuilder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ByteString data;
        public Integer business;
        public ConsumeType consumeType;
        public String md5;

        @Override
        public SyncPayload build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c963fbd99799bc2741c9e733ce4188dc");
            if (proxy != null) {
                return (SyncPayload) proxy.result;
            }
            // Delegates to buildPayload, which holds the required-field check.
            return buildPayload();
        }

        public SyncPayloadBuilder setBusiness(Integer num) {
            this.business = num;
            return this;
        }

        public SyncPayloadBuilder setConsumeType(ConsumeType consumeType) {
            this.consumeType = consumeType;
            return this;
        }

        public SyncPayloadBuilder setMd5(String str) {
            this.md5 = str;
            return this;
        }

        public SyncPayloadBuilder setData(ByteString byteString) {
            this.data = byteString;
            return this;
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
                return new SyncPayload(num, this.consumeType, this.md5, this.data, super.buildUnknownFields());
            }
            // num is necessarily null here; missingRequiredFields builds an exception naming
            // business, and that exception is thrown.
            throw Internal.missingRequiredFields(num, "business");
        }
    }
}
