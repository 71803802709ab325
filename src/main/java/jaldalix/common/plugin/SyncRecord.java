/*
 * One sync protocol unit as it travels over the channel: a required header (AccountHeader) that
 * says whose data it is, and the topics (BsyncTopic) whose packets carry each business's bytes.
 * A pipeline (BsyncPipeline) carries several of them. Encoding and decoding go through Wire.
 */
package jaldalix.common.plugin;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class SyncRecord extends Message<SyncRecord, SyncRecord.Builder> {
    public static final ProtoAdapter<SyncRecord> ADAPTER = new SyncRecordAdapter();
    private static final long serialVersionUID = 0L;

    /**
     * The header is required: build() throws without it, so every record, decoded ones included,
     * has one, and equals and hashCode use it with no null check.
     */
    @WireField(tag = 1, adapter = "jaldalix.common.plugin.AccountHeader#ADAPTER", label = WireField.Label.REQUIRED)
    public final AccountHeader header;

    @WireField(tag = 2, adapter = "jaldalix.common.plugin.BsyncTopic#ADAPTER", label = WireField.Label.REPEATED)
    public final List<BsyncTopic> topics;

    public SyncRecord(AccountHeader header, List<BsyncTopic> topics, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.header = header;
        // Copies the topics into an immutable list, so later changes to the builder's list don't
        // reach the record.
        this.topics = Internal.immutableCopyOf("topics", topics);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.header = header;
        // Gives the builder its own mutable copy of the topics, so edits to the builder leave this
        // record unchanged. Unknown fields are carried over so they are written again on
        // re-encoding.
        builder.topics = Internal.copyOf(topics);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SyncRecord)) {
            return false;
        }
        SyncRecord record = (SyncRecord) other;
        // Unknown fields count too: two records with equal header and topics but different unknown
        // bytes are not equal.
        return unknownFields().equals(record.unknownFields()) && header.equals(record.header) && topics.equals(record.topics);
    }

    @Override
    public int hashCode() {
        // Hashes the same three parts as equals, in the same order, so equal records hash alike.
        return (unknownFields().hashCode() * 37 + header.hashCode()) * 37 + topics.hashCode();
    }

    public static final class Builder extends Message.Builder<SyncRecord, Builder> {
        public AccountHeader header;
        /**
         * Starts as an empty mutable list, so decode can append topics one at a time.
         */
        public List<BsyncTopic> topics = Internal.newMutableList();

        public Builder setHeader(AccountHeader header) {
            this.header = header;
            return this;
        }

        public Builder setTopics(List<BsyncTopic> topics) {
            // Rejects null elements. The list is then kept as given, not copied, until build makes
            // its immutable copy.
            Internal.checkElementsNotNull(topics);
            this.topics = topics;
            return this;
        }

        @Override
        public SyncRecord build() {
            // A decoded frame with no tag 1 also fails here.
            if (header == null) {
                throw Internal.missingRequiredFields(header, "header");
            }
            return new SyncRecord(header, topics, buildUnknownFields());
        }
    }

    private static final class SyncRecordAdapter extends ProtoAdapter<SyncRecord> {
        SyncRecordAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, SyncRecord.class);
        }

        @Override
        public int encodedSize(SyncRecord value) {
            // Must match what encode writes: the tagged header, each tagged topic, and the raw
            // unknown bytes.
            return AccountHeader.ADAPTER.encodedSizeWithTag(1, value.header)
                    + BsyncTopic.ADAPTER.asRepeated().encodedSizeWithTag(2, value.topics)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SyncRecord value) throws IOException {
            AccountHeader.ADAPTER.encodeWithTag(writer, 1, value.header);
            BsyncTopic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.topics);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SyncRecord decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this message's length-delimited body; nextTag
            // gives -1 once the body is used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                if (tag == 1) {
                    builder.setHeader(AccountHeader.ADAPTER.decode(reader));
                } else if (tag == 2) {
                    // Each tag-2 field appends one topic, so a repeated field collects its topics
                    // in wire order.
                    builder.topics.add(BsyncTopic.ADAPTER.decode(reader));
                } else {
                    FieldEncoding encoding = reader.peekFieldEncoding();
                    // Any other tag is kept with its wire encoding as an unknown field, and encode
                    // writes it back out.
                    builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SyncRecord redact(SyncRecord value) {
            Builder builder = value.newBuilder();
            // Redaction replaces the header and each topic with its redacted form and drops all
            // unknown fields.
            builder.header = AccountHeader.ADAPTER.redact(value.header);
            Internal.redactElements(builder.topics, BsyncTopic.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
