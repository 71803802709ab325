/*
 * Defines an immutable protobuf header message with required version and flag fields, optional
 * account, sync and transport fields, and an int-keyed map of raw byte blobs. Builder collects
 * field values and buildMessage checks the two required fields before constructing the header.
 * Adapter turns headers into wire bytes and back: sizeOf and encodeMessage walk the same tags in
 * the same order, and decodeMessage fills a Builder tag by tag. Any tag or enum value it does not
 * recognise is kept as an unknown field, so it is written back out on re-encoding. Nearly every
 * method first asks PatchProxy.proxy and returns that result instead when it is non-null.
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
import java.util.Map;

import okio.ByteString;

/**
 * Fields never change after construction, which is what lets hashCode cache its result.
 */
public final class AccountHeader extends Message<AccountHeader, AccountHeader.Builder> {
    /**
     * Passed to every PatchProxy.proxy call in this class; the method bodies run only when that
     * call gives no result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared codec for this type, also handed to the Message superclass by the constructor.
     */
    public static final ProtoAdapter<AccountHeader> ADAPTER = new Adapter();
    private static final long serialVersionUID = 0;
    /**
     * Neither Builder nor decodeMessage reads these defaults, so a field that is never set or
     * never decoded stays null rather than taking one of these values.
     */
    public static final ProtocolVersion DEFAULT_VERSION = ProtocolVersion.Unknown;
    public static final Flag DEFAULT_FLAG = Flag.None;
    public static final String DEFAULT_UID = "";
    public static final String DEFAULT_DID = "";
    public static final Long DEFAULT_SYNC_ID = 0L;
    public static final OwnerType DEFAULT_BUCKET = OwnerType.Device;
    public static final PackageType DEFAULT_PACKAGE_TYPE = PackageType.Normal;
    public static final CompressionType DEFAULT_COMPRESSION = CompressionType.Uncompress;
    public static final Encryption DEFAULT_ENCRYPTION = Encryption.Plaintext;
    public static final Long DEFAULT_TIMESTAMP = 0L;
    /**
     * Required: buildMessage throws if this is null, and equals and hashCode call its methods
     * directly.
     */
    @WireField(tag = 1, adapter = "com.bytedance.sync.protocal.Version#ADAPTER", label = WireField.Label.REQUIRED)
    public final ProtocolVersion version;

    /**
     * Required like version; a decoded header with no valid tag 2 fails in buildMessage.
     */
    @WireField(tag = 2, adapter = "com.bytedance.sync.protocal.Flag#ADAPTER", label = WireField.Label.REQUIRED)
    public final Flag flag;

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String uid;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    public final String did;

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long syncId;

    @WireField(tag = 6, adapter = "com.bytedance.sync.protocal.Bucket#ADAPTER")
    public final OwnerType bucket;

    @WireField(tag = 7, adapter = "com.bytedance.sync.protocal.PackageType#ADAPTER")
    public final PackageType packageType;

    @WireField(tag = 8, adapter = "com.bytedance.sync.protocal.Compression#ADAPTER")
    public final CompressionType compression;

    @WireField(tag = 9, adapter = "com.bytedance.sync.protocal.Encryption#ADAPTER")
    public final Encryption encryption;

    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long timestamp;

    /**
     * Never null once constructed, because the constructor stores an immutable copy; an empty map
     * means no entries were sent.
     */
    @WireField(tag = 255, adapter = "com.squareup.wire.ProtoAdapter#BYTES", keyAdapter = "com.squareup.wire.ProtoAdapter#INT32")
    public final Map<Integer, ByteString> infos;

    /**
     * Uses ByteString.EMPTY for unknown fields and hands over to the full constructor, which
     * passes infos through wrapperContextForParams again.
     */
    public AccountHeader(ProtocolVersion version, Flag flag, String uid, String did, Long syncId, OwnerType bucket, PackageType packageType, CompressionType compression, Encryption encryption, Long timestamp, Map<Integer, ByteString> infos) {
        this(version, flag, uid, did, syncId, bucket, packageType, compression, encryption, timestamp, (Map) ZeusTransformUtils.wrapperContextForParams(infos, Map.class, "jaldalix.plugin.common"), ByteString.EMPTY);
    }

    /**
     * Apart from infos, fields are stored as given with no null checks; only Builder.buildMessage
     * enforces the required pair.
     */
    public AccountHeader(ProtocolVersion version, Flag flag, String uid, String did, Long syncId, OwnerType bucket, PackageType packageType, CompressionType compression, Encryption encryption, Long timestamp, Map<Integer, ByteString> infos, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        Map wrappedInfos = (Map) ZeusTransformUtils.wrapperContextForParams(infos, Map.class, "jaldalix.plugin.common");
        this.version = version;
        this.flag = flag;
        this.uid = uid;
        this.did = did;
        this.syncId = syncId;
        this.bucket = bucket;
        this.packageType = packageType;
        this.compression = compression;
        this.encryption = encryption;
        this.timestamp = timestamp;
        // Copying keeps the header unchanged if the caller later edits its own map;
        // Builder.toBuilder relies on this when it copies back.
        this.infos = Internal.immutableCopyOf("infos", wrappedInfos);
    }

    @Override // com.squareup.wire.Message
    public Builder newBuilder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "cea97016f890b89cf83023967c0b11c7");
        if (proxy != null) {
            return (Builder) proxy.result;
        }
        // Gives the generic Message API the same typed builder that toBuilder returns.
        return toBuilder();
    }

    /**
     * Produces a builder holding this header's values, so it can be edited and rebuilt;
     * redactMessage uses this path.
     */
    public Builder toBuilder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "cea97016f890b89cf83023967c0b11c7");
        if (proxy != null) {
            return (Builder) proxy.result;
        }
        Builder builder = new Builder();
        builder.version = this.version;
        builder.flag = this.flag;
        builder.uid = this.uid;
        builder.did = this.did;
        builder.syncId = this.syncId;
        builder.bucket = this.bucket;
        builder.packageType = this.packageType;
        builder.compression = this.compression;
        builder.encryption = this.encryption;
        builder.timestamp = this.timestamp;
        // A mutable copy, so putting entries into the builder's map cannot reach the immutable map
        // of this header.
        builder.infos = Internal.copyOf("infos", this.infos);
        // Carries unknown fields across, so a header rebuilt from this builder re-encodes them
        // unchanged.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Public fields start null except infos; the setters return this so calls can be chained.
     */
    public static final class Builder extends Message.Builder<AccountHeader, Builder> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public OwnerType bucket;
        public CompressionType compression;
        public String did;
        public Encryption encryption;
        public Flag flag;
        /**
         * Starts as an empty mutable map so decodeMessage can putAll into it without first calling
         * setInfos.
         */
        public Map<Integer, ByteString> infos = Internal.newMutableMap();
        public PackageType packageType;
        public Long syncId;
        public Long timestamp;
        public String uid;
        public ProtocolVersion version;

        @Override // com.squareup.wire.Message.Builder
        public AccountHeader build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ec952d69749bd4d5c8c03260bd50edcf");
            if (proxy != null) {
                return (AccountHeader) proxy.result;
            }
            // All checking happens in buildMessage; build adds nothing beyond the proxy check.
            return buildMessage();
        }

        public Builder setVersion(ProtocolVersion version) {
            this.version = version;
            return this;
        }

        public Builder setFlag(Flag flag) {
            this.flag = flag;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setDid(String did) {
            this.did = did;
            return this;
        }

        public Builder setSyncId(Long syncId) {
            this.syncId = syncId;
            return this;
        }

        public Builder setBucket(OwnerType bucket) {
            this.bucket = bucket;
            return this;
        }

        public Builder setPackageType(PackageType packageType) {
            this.packageType = packageType;
            return this;
        }

        public Builder setCompression(CompressionType compression) {
            this.compression = compression;
            return this;
        }

        public Builder setEncryption(Encryption encryption) {
            this.encryption = encryption;
            return this;
        }

        public Builder setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Replaces the map rather than merging into it; entries added earlier through the old map
         * are lost.
         */
        public Builder setInfos(Map<Integer, ByteString> map) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, "981312f0cd55f19273c15aac3dcb7f0b");
            if (proxy != null) {
                return (Builder) proxy.result;
            }
            Map wrappedInfos = (Map) ZeusTransformUtils.wrapperContextForParams(map, Map.class, "jaldalix.plugin.common");
            // Rejects null keys or values here, so the failure shows up at the call site instead
            // of at encode time.
            Internal.checkElementsNotNull(wrappedInfos);
            // The builder keeps this map object itself, so later putAll calls in decodeMessage
            // write into it.
            this.infos = wrappedInfos;
            return this;
        }

        /**
         * Shared by build, decodeMessage and redactMessage, so all three enforce the same
         * required-field rule.
         */
        public AccountHeader buildMessage() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ec952d69749bd4d5c8c03260bd50edcf");
            if (proxy != null) {
                return (AccountHeader) proxy.result;
            }
            ProtocolVersion version = this.version;
            if (version != null) {
                Flag flag = this.flag;
                if (flag != null) {
                    return new AccountHeader(version, flag, this.uid, this.did, this.syncId, this.bucket, this.packageType, this.compression, this.encryption, this.timestamp, this.infos, super.buildUnknownFields());
                }
            }
            // Reached when version or flag is null; the helper names every missing field among the
            // two, and the exception is thrown here.
            throw Internal.missingRequiredFields(version, "version", this.flag, "flag");
        }
    }

    /**
     * Extends the raw ProtoAdapter, so the generic overrides take Object and cast it before
     * passing it to the typed helpers below.
     */
    public static final class Adapter extends ProtoAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Encodes infos as repeated map entries under tag 255, each with an int32 key and a bytes
         * value.
         */
        private final ProtoAdapter<Map<Integer, ByteString>> infosAdapter = ProtoAdapter.newMapAdapter(ProtoAdapter.INT32, ProtoAdapter.BYTES);

        @Override // com.squareup.wire.ProtoAdapter
        public void encode(ProtoWriter protoWriter, Object obj) throws IOException {
            if (PatchProxy.proxy(new Object[]{protoWriter, obj}, this, changeQuickRedirect, false, "b697f9f8502cb8ad0cf5c0a62e75afb6") != null) {
                return;
            }
            encodeMessage(protoWriter, (AccountHeader) ZeusTransformUtils.preCheckCast(obj, AccountHeader.class, "jaldalix.plugin.common"));
        }

        @Override // com.squareup.wire.ProtoAdapter
        public int encodedSize(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, "35b9f7c33f1bd15aaf5b0e145f4c1e15");
            if (proxy != null) {
                return ((Integer) proxy.result).intValue();
            }
            return sizeOf((AccountHeader) ZeusTransformUtils.preCheckCast(obj, AccountHeader.class, "jaldalix.plugin.common"));
        }

        @Override // com.squareup.wire.ProtoAdapter
        public Object redact(Object obj) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, "4041134d63e358c365218af89fbdb83a");
            if (proxy != null) {
                return proxy.result;
            }
            return redactMessage((AccountHeader) ZeusTransformUtils.preCheckCast(obj, AccountHeader.class, "jaldalix.plugin.common"));
        }

        @Override // com.squareup.wire.ProtoAdapter
        public Object decode(ProtoReader protoReader) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, "2e0aaa2dfe9371930b3119599c2e62ee");
            if (proxy != null) {
                return proxy.result;
            }
            return decodeMessage(protoReader);
        }

        public Adapter() {
            // LENGTH_DELIMITED because a nested header is written as a length prefix followed by
            // its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, AccountHeader.class);
        }

        public int sizeOf(AccountHeader accountHeader) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{accountHeader}, this, changeQuickRedirect, false, "154b765d28ff92cc26bb78e3d339932a");
            if (proxy != null) {
                return ((Integer) proxy.result).intValue();
            }
            // Adds up each field's tagged size plus the raw unknown-field bytes; a null optional
            // field adds 0, so an unset uid costs nothing. Keep the terms in step with
            // encodeMessage.
            return ProtocolVersion.ADAPTER.encodedSizeWithTag(1, accountHeader.version) + Flag.ADAPTER.encodedSizeWithTag(2, accountHeader.flag) + ProtoAdapter.STRING.encodedSizeWithTag(3, accountHeader.uid) + ProtoAdapter.STRING.encodedSizeWithTag(4, accountHeader.did) + ProtoAdapter.INT64.encodedSizeWithTag(5, accountHeader.syncId) + OwnerType.ADAPTER.encodedSizeWithTag(6, accountHeader.bucket) + PackageType.ADAPTER.encodedSizeWithTag(7, accountHeader.packageType) + CompressionType.ADAPTER.encodedSizeWithTag(8, accountHeader.compression) + Encryption.ADAPTER.encodedSizeWithTag(9, accountHeader.encryption) + ProtoAdapter.INT64.encodedSizeWithTag(10, accountHeader.timestamp) + this.infosAdapter.encodedSizeWithTag(255, accountHeader.infos) + accountHeader.unknownFields().size();
        }

        /**
         * Writes tags 1 to 10, then 255, in ascending order, skipping null optional fields, so
         * adding a field means changing both this method and sizeOf.
         */
        public void encodeMessage(ProtoWriter protoWriter, AccountHeader accountHeader) throws IOException {
            if (PatchProxy.proxy(new Object[]{protoWriter, accountHeader}, this, changeQuickRedirect, false, "3c8fdf93aaa433dee614b7d7a96d6fa8") == null) {
                ProtocolVersion.ADAPTER.encodeWithTag(protoWriter, 1, accountHeader.version);
                Flag.ADAPTER.encodeWithTag(protoWriter, 2, accountHeader.flag);
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, accountHeader.uid);
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, accountHeader.did);
                ProtoAdapter.INT64.encodeWithTag(protoWriter, 5, accountHeader.syncId);
                OwnerType.ADAPTER.encodeWithTag(protoWriter, 6, accountHeader.bucket);
                PackageType.ADAPTER.encodeWithTag(protoWriter, 7, accountHeader.packageType);
                CompressionType.ADAPTER.encodeWithTag(protoWriter, 8, accountHeader.compression);
                Encryption.ADAPTER.encodeWithTag(protoWriter, 9, accountHeader.encryption);
                ProtoAdapter.INT64.encodeWithTag(protoWriter, 10, accountHeader.timestamp);
                this.infosAdapter.encodeWithTag(protoWriter, 255, accountHeader.infos);
                // Unknown fields go out last, as raw bytes, exactly as they were captured during
                // decoding.
                protoWriter.writeBytes(accountHeader.unknownFields());
            }
        }

        public AccountHeader decodeMessage(ProtoReader protoReader) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{protoReader}, this, changeQuickRedirect, false, "2e0aaa2dfe9371930b3119599c2e62ee");
            if (proxy != null) {
                return (AccountHeader) proxy.result;
            }
            Builder builder = new Builder();
            // The token returned here must go back to endMessage so the reader leaves this
            // message's bounds at the right place.
            long beginMessage = protoReader.beginMessage();
            while (true) {
                int nextTag = protoReader.nextTag();
                // -1 marks the end of this message; only then is the builder validated, so a
                // missing version or flag surfaces as the exception from buildMessage.
                if (nextTag == -1) {
                    protoReader.endMessage(beginMessage);
                    return builder.buildMessage();
                } else if (nextTag == 255) {
                    // Each map entry arrives under its own tag 255, so entries are merged one at a
                    // time; a repeated key keeps the last value read.
                    builder.infos.putAll((Map) ZeusTransformUtils.preCheckCast(this.infosAdapter.decode(protoReader), Map.class, "jaldalix.plugin.common"));
                } else if (nextTag != 1) {
                    switch (nextTag) {
                        case 2:
                            // Enum fields use try/catch: an integer with no matching constant
                            // throws, and its raw value is kept as a VARINT unknown field, so
                            // re-encoding preserves it. For flag, that leaves flag null and
                            // buildMessage fails.
                            try {
                                builder.setFlag((Flag) ZeusTransformUtils.preCheckCast(Flag.ADAPTER.decode(protoReader), Flag.class, "jaldalix.plugin.common"));
                                // continue and the break in the catch both lead back to reading
                                // the next tag of the outer loop.
                                continue;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 3:
                            builder.setUid((String) ZeusTransformUtils.preCheckCast(ProtoAdapter.STRING.decode(protoReader), String.class, "jaldalix.plugin.common"));
                            continue;
                        case 4:
                            builder.setDid((String) ZeusTransformUtils.preCheckCast(ProtoAdapter.STRING.decode(protoReader), String.class, "jaldalix.plugin.common"));
                            continue;
                        case 5:
                            builder.setSyncId((Long) ZeusTransformUtils.preCheckCast(ProtoAdapter.INT64.decode(protoReader), Long.class, "jaldalix.plugin.common"));
                            continue;
                        case 6:
                            try {
                                builder.setBucket((OwnerType) ZeusTransformUtils.preCheckCast(OwnerType.ADAPTER.decode(protoReader), OwnerType.class, "jaldalix.plugin.common"));
                                continue;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 7:
                            try {
                                builder.setPackageType((PackageType) ZeusTransformUtils.preCheckCast(PackageType.ADAPTER.decode(protoReader), PackageType.class, "jaldalix.plugin.common"));
                                continue;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 8:
                            try {
                                builder.setCompression((CompressionType) ZeusTransformUtils.preCheckCast(CompressionType.ADAPTER.decode(protoReader), CompressionType.class, "jaldalix.plugin.common"));
                                continue;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 9:
                            try {
                                builder.setEncryption((Encryption) ZeusTransformUtils.preCheckCast(Encryption.ADAPTER.decode(protoReader), Encryption.class, "jaldalix.plugin.common"));
                                continue;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 10:
                            builder.setTimestamp((Long) ZeusTransformUtils.preCheckCast(ProtoAdapter.INT64.decode(protoReader), Long.class, "jaldalix.plugin.common"));
                            continue;
                        default:
                            // An unrecognised tag is read with the raw adapter for its wire
                            // encoding and stored as an unknown field, so newer fields survive a
                            // decode and re-encode round trip.
                            FieldEncoding peekFieldEncoding = protoReader.peekFieldEncoding();
                            builder.addUnknownField(nextTag, peekFieldEncoding, peekFieldEncoding.rawProtoAdapter().decode(protoReader));
                            continue;
                    }
                } else {
                    try {
                        // If version's number has no enum constant, it is stored as unknown and
                        // version stays null, so buildMessage throws at the end of the message.
                        builder.setVersion((ProtocolVersion) ZeusTransformUtils.preCheckCast(ProtocolVersion.ADAPTER.decode(protoReader), ProtocolVersion.class, "jaldalix.plugin.common"));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        builder.addUnknownField(nextTag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            }
        }

        /**
         * No field here is marked for redaction, so the result differs from the input only in
         * having no unknown fields.
         */
        public AccountHeader redactMessage(AccountHeader accountHeader) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{accountHeader}, this, changeQuickRedirect, false, "36574cc736a1d915edaae4ae426542b1");
            if (proxy != null) {
                return (AccountHeader) proxy.result;
            }
            Builder builder = accountHeader.toBuilder();
            // Must come before buildMessage, which reads the builder's unknown-field buffer.
            builder.clearUnknownFields();
            return builder.buildMessage();
        }
    }

    /**
     * Compares unknown fields and every declared field; version, flag and infos are dereferenced
     * directly and must be non-null, which buildMessage and the constructor's infos copy ensure.
     */
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, "d7c48741e2c19d89ffaccd3cea94a11d");
        if (proxy != null) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        // Checks the type through ZeusTransformUtils instead of instanceof before the cast below.
        if (!ZeusTransformUtils.instanceOf(obj, AccountHeader.class)) {
            return false;
        }
        AccountHeader accountHeader = (AccountHeader) ZeusTransformUtils.preCheckCast(obj, AccountHeader.class, "jaldalix.plugin.common");
        if (!unknownFields().equals(accountHeader.unknownFields()) || !this.version.equals(accountHeader.version) || !this.flag.equals(accountHeader.flag) || !Internal.equals(this.uid, accountHeader.uid) || !Internal.equals(this.did, accountHeader.did) || !Internal.equals(this.syncId, accountHeader.syncId) || !Internal.equals(this.bucket, accountHeader.bucket) || !Internal.equals(this.packageType, accountHeader.packageType) || !Internal.equals(this.compression, accountHeader.compression) || !Internal.equals(this.encryption, accountHeader.encryption) || !Internal.equals(this.timestamp, accountHeader.timestamp) || !this.infos.equals(accountHeader.infos)) {
            return false;
        }
        return true;
    }

    /**
     * Must agree with equals: it uses the same fields, and a null optional field adds 0.
     */
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "e1e5db7af2ec0357a5b9a9574fdb571f");
        if (proxy != null) {
            return ((Integer) proxy.result).intValue();
        }
        // The inherited cache field is 0 until the first computation; a header whose hash really
        // is 0 is recomputed on every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Folds fields as h = h * 37 + fieldHash, starting from the unknown-fields hash. For
        // example, with unknown hash 1, version hash 2 and flag hash 3, the value becomes (1 * 37
        // + 2) * 37 + 3 = 1446 before uid is folded in.
        int partial = (((((unknownFields().hashCode() * 37) + this.version.hashCode()) * 37) + this.flag.hashCode()) * 37) + (this.uid != null ? this.uid.hashCode() : 0);
        String did = this.did;
        int result = (((((((((((((((partial * 37) + (did != null ? did.hashCode() : 0)) * 37) + (this.syncId != null ? this.syncId.hashCode() : 0)) * 37) + (this.bucket != null ? this.bucket.hashCode() : 0)) * 37) + (this.packageType != null ? this.packageType.hashCode() : 0)) * 37) + (this.compression != null ? this.compression.hashCode() : 0)) * 37) + (this.encryption != null ? this.encryption.hashCode() : 0)) * 37) + (this.timestamp != null ? this.timestamp.hashCode() : 0)) * 37) + this.infos.hashCode();
        // Storing the value is safe because the fields are final and infos is immutable.
        this.hashCode = result;
        return result;
    }

    /**
     * Always prints version and flag; optional fields appear only when non-null, and infos only
     * when non-empty.
     */
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "d43265b36e8462e4ceaada590f993e58");
        if (proxy != null) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        // Every part starts with ", ", including the first; the replace call below relies on that.
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", flag=");
        sb.append(this.flag);
        if (this.uid != null) {
            sb.append(", uid=");
            sb.append(this.uid);
        }
        if (this.did != null) {
            sb.append(", did=");
            sb.append(this.did);
        }
        if (this.syncId != null) {
            sb.append(", sync_id=");
            sb.append(this.syncId);
        }
        if (this.bucket != null) {
            sb.append(", bucket=");
            sb.append(this.bucket);
        }
        if (this.packageType != null) {
            sb.append(", package=");
            sb.append(this.packageType);
        }
        if (this.compression != null) {
            sb.append(", compression=");
            sb.append(this.compression);
        }
        if (this.encryption != null) {
            sb.append(", encryption=");
            sb.append(this.encryption);
        }
        if (this.timestamp != null) {
            sb.append(", ts=");
            sb.append(this.timestamp);
        }
        if (!this.infos.isEmpty()) {
            sb.append(", infos=");
            sb.append(this.infos);
        }
        // Swaps the leading ", " for the prefix. For example, ", version=A, flag=B" becomes
        // "BsyncHeader{version=A, flag=B}" once the closing brace is added.
        StringBuilder replace = sb.replace(0, 2, "BsyncHeader{");
        replace.append('}');
        return replace.toString();
    }
}
