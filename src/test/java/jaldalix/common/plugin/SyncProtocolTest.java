/*
 * Checks the sync protocol messages against the Wire runtime, and the codec that wraps them in
 * channel messages. record builds one full SyncRecord with a header, one topic and one payload,
 * and each test starts from it. assertRoundTrip encodes and decodes a message, then compares the
 * copy, its hash and the encoded size. The second test appends hand-written fields to an encoded
 * header to see unknown data survive a round trip, and checks that builders reject missing
 * required fields. The third runs the codec both ways, over plain and gzip payloads, with helpers
 * that build downstream frames and compress bytes.
 */
package jaldalix.common.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.GZIPOutputStream;

import okio.ByteString;

/** The sync messages over the real Wire runtime, and the channel codec that carries them. */
@RunWith(RobolectricTestRunner.class)
public class SyncProtocolTest {

    /**
     * Puts syncId in both the header and the topic, and data into the single payload as UTF-8.
     * Every other field is fixed, so equal arguments give equal records and differing arguments
     * give records that differ.
     */
    static SyncRecord record(long syncId, int business, String data) {
        // The header also gets a one-entry infos map, so a map field is part of every round trip
        // of a record.
        AccountHeader header = new AccountHeader.Builder().setVersion(ProtocolVersion.V1).setFlag(Flag.None)
                .setUid("u1").setDid("d1").setSyncId(syncId).setBucket(OwnerType.User)
                .setPackageType(PackageType.Normal).setCompression(CompressionType.GZip)
                .setEncryption(Encryption.Plaintext).setTimestamp(1700L)
                .setInfos(Collections.singletonMap(3, ByteString.encodeUtf8("info"))).build();
        // buildPayload is used rather than buildMessage; the second test shows that buildPayload
        // accepts a builder with only business set.
        SyncPayload packet = new SyncPayload.SyncPayloadBuilder().setBusiness(business)
                .setConsumeType(ConsumeType.OneByOne).setMd5("m").setData(ByteString.encodeUtf8(data)).buildPayload();
        BsyncTopic topic = new BsyncTopic.BsyncTopicBuilder().setFlag(Flag.None).setTopicType(TopicType.SpecTopic)
                .setBucket(OwnerType.User).setSyncId(syncId).setRefCursor(1L).setNewCursor(2L)
                .setPackets(Arrays.asList(packet)).setTopicStatus(TopicStatus.NotExist).setExpireTime(9L)
                .setReqId("r").build();
        return new SyncRecord.Builder().setHeader(header).setTopics(Arrays.asList(topic)).build();
    }

    /**
     * Equality proves the decode, a matching hashCode keeps equals and hashCode in step, and
     * encodedSize must predict exactly the byte count that encode wrote.
     */
    private static <M extends Message<M, ?>> void assertRoundTrip(ProtoAdapter<M> adapter, M message) throws Exception {
        byte[] bytes = adapter.encode(message);
        M decoded = adapter.decode(bytes);
        assertEquals(message, decoded);
        assertEquals(message.hashCode(), decoded.hashCode());
        assertEquals(bytes.length, adapter.encodedSize(message));
    }

    @Test
    public void eachMessageSurvivesEncodeAndDecode() throws Exception {
        SyncRecord record = record(5L, 7, "hello");
        assertRoundTrip(SyncRecord.ADAPTER, record);
        assertRoundTrip(AccountHeader.ADAPTER, record.header);
        assertRoundTrip(BsyncTopic.ADAPTER, record.topics.get(0));
        SyncPayload packet = record.topics.get(0).packets.get(0);
        assertRoundTrip(SyncPayload.ADAPTER, packet);
        assertEquals("hello", packet.data.utf8());
        // Two fields are left null, so absent fields must come back absent for equals to hold.
        assertRoundTrip(SyncPayload.ADAPTER, new SyncPayload(1, null, null, ByteString.of((byte) 1), ValidityFlag.Valid));
        // Two records that differ in syncId, business and data check a repeated field of nested
        // messages.
        BsyncPipeline pipeline = new BsyncPipeline.BsyncPipelineBuilder()
                .setProtocols(Arrays.asList(record, record(6L, 8, "x"))).build();
        assertRoundTrip(BsyncPipeline.ADAPTER, pipeline);
    }

    @Test
    public void unknownTagsAndEnumNumbersAreKeptAndRequiredFieldsChecked() throws Exception {
        AccountHeader header = record(1L, 1, "a").header;
        // bucket 7 has no constant, tag 40 is not in the schema: both come back as unknown fields
        okio.Buffer extra = new okio.Buffer();
        com.squareup.wire.ProtoWriter writer = new com.squareup.wire.ProtoWriter(extra);
        ProtoAdapter.INT32.encodeWithTag(writer, 6, 7);
        ProtoAdapter.STRING.encodeWithTag(writer, 40, "later");
        // Bucket is cleared in the encoded header, so the only bucket value on the wire is the
        // appended 7. Protobuf readers accept fields in any order, so bytes appended after the
        // known fields still form one message.
        byte[] bytes = concat(AccountHeader.ADAPTER.encode(header.newBuilder().setBucket(null).build()), extra.readByteArray());
        AccountHeader decoded = AccountHeader.ADAPTER.decode(bytes);
        assertNull(decoded.bucket);
        // countFields walks the unknown bytes one field at a time: one entry for the enum number,
        // one for tag 40.
        assertEquals(2, countFields(decoded.unknownFields()));
        // Re-encoding gives back the identical bytes, so unknown fields are written after the
        // known ones, in the order they were read.
        assertArrayEquals(bytes, AccountHeader.ADAPTER.encode(decoded));
        // redact drops the unknown fields as well.
        assertEquals(0, AccountHeader.ADAPTER.redact(decoded).unknownFields().size());

        assertThrows(IllegalStateException.class, () -> new AccountHeader.Builder().setVersion(ProtocolVersion.V1).build());
        assertThrows(IllegalStateException.class, () -> new BsyncTopic.BsyncTopicBuilder().setFlag(Flag.None).build());
        // buildMessage needs more than business, while buildPayload, asserted next, builds with
        // business alone.
        assertThrows(IllegalStateException.class, () -> new SyncPayload.SyncPayloadBuilder().setBusiness(1).buildMessage());
        assertEquals(1, (int) new SyncPayload.SyncPayloadBuilder().setBusiness(1).buildPayload().business);
        assertThrows(IllegalStateException.class, () -> new SyncRecord.Builder().build());
    }

    @Test
    public void codecReadsDownstreamFramesOnlyAndWritesUpstreamOnes() throws Exception {
        // Channel id 9 and service 20 end up in the upstream message, as the first asserts show.
        ProtocolCodec codec = new ProtocolCodec(9, 20);
        SyncRecord record = record(5L, 7, "hello");
        WsChannelMsg up = codec.toChannelMsg(record);
        assertEquals(9, up.getChannelId());
        // Upstream frames carry method 2 and "pb" encoding, and their payload is exactly
        // encodeProtocol's bytes.
        assertEquals(2, up.getMethod());
        assertEquals(20, up.getService());
        assertEquals("pb", up.getPayloadEncoding());
        assertEquals(record, codec.decodeProtocol(up.getPayload()));
        assertArrayEquals(up.getPayload(), codec.encodeProtocol(record));

        byte[] payload = codec.encodeProtocol(record);
        // A downstream frame is parsed directly when marked "pb", and gunzipped first when marked
        // PayloadEncodings.COMPRESSED; both give the record back.
        assertEquals(record, codec.decodeMessage(down(payload, "pb")));
        assertEquals(record, codec.decodeMessage(down(gzip(payload), PayloadEncodings.COMPRESSED)));
        // decodeMessage returns null instead of throwing for the codec's own upstream frame, for
        // bytes that do not parse, and for null; decodeProtocol does the same for null.
        assertNull(codec.decodeMessage(up));
        assertNull(codec.decodeMessage(down(new byte[] {(byte) 0xff, 1}, "pb")));
        assertNull(codec.decodeMessage(null));
        assertNull(codec.decodeProtocol(null));
    }

    /**
     * Differs from toChannelMsg's output in service and method, and takes the payload encoding
     * from the caller.
     */
    static WsChannelMsg down(byte[] payload, String encoding) {
        return WsChannelMsg.Builder.create(9).setService(20032).setMethod(1)
                .setPayloadEncoding(encoding).setPayload(payload).build();
    }

    /**
     * Closing the GZIP stream at the end of the try block writes its trailer; reading out before
     * the close would give an incomplete stream.
     */
    static byte[] gzip(byte[] bytes) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream zip = new GZIPOutputStream(out)) {
            zip.write(bytes);
        }
        return out.toByteArray();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        // copyOf pads a with zeros to the joint length and arraycopy then overwrites the tail with
        // b, so 3 and 2 bytes give 5.
        byte[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    private static int countFields(ByteString unknown) throws Exception {
        // Reads the bytes as the body of one message. beginMessage and endMessage bracket the
        // read, and each field is skipped and counted, so a repeated tag counts once per
        // occurrence.
        com.squareup.wire.ProtoReader reader = new com.squareup.wire.ProtoReader(new okio.Buffer().write(unknown));
        int count = 0;
        long token = reader.beginMessage();
        while (reader.nextTag() != -1) {
            reader.skip();
            count++;
        }
        reader.endMessage(token);
        return count;
    }
}
