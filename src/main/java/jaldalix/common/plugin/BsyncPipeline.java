/*
 * Wire protobuf message with one known field, tag 1, a repeated list of SyncRecord entries, plus
 * any unknown fields read from the wire. The adapter decodes bytes into a builder. Each tag-1
 * record is collected, other tags are kept as unknown fields, and the builder then becomes an
 * immutable message. Encoding and size measurement walk the same two parts in the same order. The
 * builder is the only mutable stage: toBuilder copies a message back into one for edits, and
 * redaction also goes through it. Every public method first asks the Robust patch proxy and
 * returns the patched result when there is one, skipping its own body.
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

public final class BsyncPipeline extends Message<BsyncPipeline, BsyncPipeline.BsyncPipelineBuilder> {
   // Robust hot-patch redirect; a non-null proxy result replaces the method's own result.
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Shared adapter that the constructor hands to the Message superclass, so serializing any
    * instance goes through BsyncPipelineAdapter.
    */
   public static final ProtoAdapter<BsyncPipeline> ADAPTER = new BsyncPipelineAdapter();
   private static final long serialVersionUID = 0L;
   /**
    * Tag 1 is the only known field. The adapter reads and writes it with SyncRecord.ADAPTER as a
    * repeated field, so each record is a separate tag-1 entry on the wire.
    */
   @WireField(
           adapter = "com.bytedance.sync.protocal.BsyncProtocol#ADAPTER",
           label = WireField.Label.REPEATED,
           tag = 1
   )
   public final List<SyncRecord> protocols;

   /**
    * Returns the builder from toBuilder unless a patch supplies one; it passes the same redirect
    * id string as toBuilder.
    */
   public BsyncPipelineBuilder newBuilder() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "25507698173c1f91a0de89782924cf28");
      return (patchResult != null ? (BsyncPipelineBuilder)patchResult.result : this.toBuilder());
   }

   /**
    * Constructor for messages built in code. They carry no unknown fields, so it delegates with
    * ByteString.EMPTY, and the list passes through ZeusTransformUtils here and again in the
    * delegate.
    */
   public BsyncPipeline(List<SyncRecord> protocolList) {
      this((List)ZeusTransformUtils.wrapperContextForParams(protocolList, List.class, "jaldalix.plugin.common"), ByteString.EMPTY);
   }

   public BsyncPipeline(List<SyncRecord> protocolList, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      protocolList = (List)ZeusTransformUtils.wrapperContextForParams(protocolList, List.class, "jaldalix.plugin.common");
      // Wire's immutableCopyOf rejects a null list and stores an immutable list, so the field
      // cannot be changed through the caller's list afterwards.
      this.protocols = Internal.immutableCopyOf("protocol", protocolList);
   }

   public BsyncPipeline.BsyncPipelineBuilder toBuilder() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "25507698173c1f91a0de89782924cf28");
      if (patchResult != null) {
         return (BsyncPipeline.BsyncPipelineBuilder)patchResult.result;
      } else {
         BsyncPipeline.BsyncPipelineBuilder builder = new BsyncPipeline.BsyncPipelineBuilder();
         // The builder gets a mutable copy of the records, so edits on it never touch this
         // message. Unknown fields are carried over, so a rebuilt message re-encodes them
         // unchanged.
         builder.protocols = Internal.copyOf("protocol", this.protocols);
         builder.addUnknownFields(this.unknownFields());
         return builder;
      }
   }

   public boolean equals(Object other) {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, "1980affd6cdebaf7dad61cb7263f238e");
      if (patchResult != null) {
         return (Boolean)patchResult.result;
      } else if (other == this) {
         return true;
      } else if (!ZeusTransformUtils.instanceOf(other, BsyncPipeline.class)) {
         return false;
      } else {
         BsyncPipeline otherPipeline = (BsyncPipeline)ZeusTransformUtils.preCheckCast(other, BsyncPipeline.class, "jaldalix.plugin.common");
         // Unknown fields are compared first and short-circuit. List equality then needs the same
         // records in the same order, so [a, b] and [b, a] differ.
         return !this.unknownFields().equals(otherPipeline.unknownFields()) ? false : this.protocols.equals(otherPipeline.protocols);
      }
   }

   public int hashCode() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "bb28dca0b591617877265354efdf3579");
      if (patchResult != null) {
         return (Integer)patchResult.result;
      } else {
         // Uses the hashCode cache field inherited from Message, where 0 means not yet computed,
         // so a message whose real hash is 0 recomputes it on every call. Caching works because
         // both inputs are immutable.
         int hash = this.hashCode;
         if (hash == 0) {
            // Example: an unknown-field hash of 3 and a list hash of 5 give 3 * 37 + 5 = 116.
            hash = this.unknownFields().hashCode() * 37 + this.protocols.hashCode();
            this.hashCode = hash;
         }

         return hash;
      }
   }

   public String toString() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "4ca0f55b950b13fb888cbea2144f13f8");
      if (patchResult != null) {
         return (String)patchResult.result;
      } else {
         StringBuilder builder = new StringBuilder();
         // An empty record list is left out of the text entirely.
         if (!this.protocols.isEmpty()) {
            builder.append(", protocol=");
            builder.append(this.protocols);
         }

         // Parts are appended with a leading ", " and the first two characters are then
         // overwritten by the prefix, so ", protocol=[r]" becomes "BsyncPipeline{protocol=[r]}".
         // With no records the builder is empty, replace clamps its end index to 0, and the result
         // is "BsyncPipeline{}".
         builder.replace(0, 2, "BsyncPipeline{");
         builder.append('}');
         return builder.toString();
      }
   }

   /**
    * Raw-typed adapter: decode, encode, encodedSize and redact only cast or delegate, and the
    * typed methods below hold the actual logic.
    */
   public static final class BsyncPipelineAdapter extends ProtoAdapter {
      public static ChangeQuickRedirect changeQuickRedirect;

      public Object decode(ProtoReader reader) throws IOException {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, "015cbe1e2c7d78b7d8cfaf36d41468ff");
         Object decoded;
         if (patchResult != null) {
            decoded = patchResult.result;
         } else {
            decoded = this.decodeMessage(reader);
         }

         return decoded;
      }

      public void encode(ProtoWriter writer, Object value) throws IOException {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{writer, value}, this, changeQuickRedirect, false, "2b4f529e91fecfe4f6d1ea63e080cc58");
         // When a patch handles the call nothing is written here, and the cast runs only on the
         // unpatched path.
         if (patchResult == null) {
            this.encodeMessage(writer, (BsyncPipeline)ZeusTransformUtils.preCheckCast(value, BsyncPipeline.class, "jaldalix.plugin.common"));
         }
      }

      public int encodedSize(Object value) {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "437dc35c89872224dd529e6ff2a4b3e8");
         if (patchResult != null) {
            return (Integer)patchResult.result;
         } else {
            return this.measureMessage((BsyncPipeline)ZeusTransformUtils.preCheckCast(value, BsyncPipeline.class, "jaldalix.plugin.common"));
         }
      }

      public Object redact(Object value) {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "54241a75011ff4ba4ab36eff34b54aa4");
         Object redacted;
         if (patchResult != null) {
            redacted = patchResult.result;
         } else {
            redacted = this.redactMessage((BsyncPipeline)ZeusTransformUtils.preCheckCast(value, BsyncPipeline.class, "jaldalix.plugin.common"));
         }

         return redacted;
      }

      public BsyncPipelineAdapter() {
         // LENGTH_DELIMITED because an encoded message sits inside a parent as a length-prefixed
         // run of bytes.
         super(FieldEncoding.LENGTH_DELIMITED, BsyncPipeline.class);
      }

      public int measureMessage(BsyncPipeline pipeline) {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{pipeline}, this, changeQuickRedirect, false, "8c72a6ebce928ce75e8c1ea05ad0e602");
         // Must equal what encodeMessage writes: every tag-1 record with its tag and length
         // prefix, plus the raw unknown-field bytes. Wire uses this size for the length prefix, so
         // changing one method without the other produces malformed output.
         return patchResult != null ? (Integer)patchResult.result : SyncRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, pipeline.protocols) + pipeline.unknownFields().size();
      }

      public void encodeMessage(ProtoWriter writer, BsyncPipeline pipeline) throws IOException {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{writer, pipeline}, this, changeQuickRedirect, false, "d6f71f396e7cce443e2355d0d4a789c9");
         if (patchResult == null) {
            // Known fields go first and unknown fields after them as raw bytes, so a message
            // decoded from tags 1, 7, 1 re-encodes as 1, 1, 7.
            SyncRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, pipeline.protocols);
            writer.writeBytes(pipeline.unknownFields());
         }
      }

      public BsyncPipeline decodeMessage(ProtoReader reader) throws IOException {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{reader}, this, changeQuickRedirect, false, "015cbe1e2c7d78b7d8cfaf36d41468ff");
         if (patchResult != null) {
            return (BsyncPipeline)patchResult.result;
         } else {
            BsyncPipeline.BsyncPipelineBuilder builder = new BsyncPipeline.BsyncPipelineBuilder();
            // The token from beginMessage is what endMessage needs to confirm the reader stopped
            // at this message's end.
            long token = reader.beginMessage();

            while(true) {
               int tag = reader.nextTag();
               // -1 marks the end of this message's bytes, and only then is the builder turned
               // into an immutable message.
               if (tag == -1) {
                  reader.endMessage(token);
                  return builder.buildPipeline();
               }

               if (tag != 1) {
                  FieldEncoding encoding = reader.peekFieldEncoding();
                  // Any tag other than 1 is read with the raw adapter for its wire encoding and
                  // kept as an unknown field. Data from a newer schema is therefore not dropped,
                  // and encodeMessage writes it back.
                  builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
               } else {
                  // Each tag-1 entry appends one record, so repeated entries accumulate in wire
                  // order.
                  builder.protocols.add(SyncRecord.ADAPTER.decode(reader));
               }
            }
         }
      }

      public BsyncPipeline redactMessage(BsyncPipeline pipeline) {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{pipeline}, this, changeQuickRedirect, false, "4d869769178fa8d3a0549a1948ff363c");
         if (patchResult != null) {
            return (BsyncPipeline)patchResult.result;
         } else {
            // Works on a builder copy, so the message passed in is left untouched.
            BsyncPipeline.BsyncPipelineBuilder builder = pipeline.toBuilder();
            // Each record is replaced in place by the redacted form from SyncRecord.ADAPTER.
            Internal.redactElements(builder.protocols, SyncRecord.ADAPTER);
            // Unknown fields are dropped because their contents cannot be inspected for redaction.
            builder.clearUnknownFields();
            return builder.buildPipeline();
         }
      }
   }

   public static final class BsyncPipelineBuilder extends Builder<BsyncPipeline, BsyncPipeline.BsyncPipelineBuilder> {
      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * Starts as a mutable list so decodeMessage can append records directly, and buildPipeline
       * turns it into the message's immutable list.
       */
      public List<SyncRecord> protocols = Internal.newMutableList();

      public BsyncPipeline build() {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5ce72567b219f7d57df259f802e27fba");
         // Same result as buildPipeline, to which it delegates; both pass the same redirect id.
         return patchResult != null ? (BsyncPipeline)patchResult.result : this.buildPipeline();
      }

      public BsyncPipeline.BsyncPipelineBuilder setProtocols(List<SyncRecord> protocolList) {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{protocolList}, this, changeQuickRedirect, false, "9be9e5282f449945ca1845dc7c57d7e3");
         if (patchResult != null) {
            return (BsyncPipeline.BsyncPipelineBuilder)patchResult.result;
         } else {
            protocolList = (List)ZeusTransformUtils.wrapperContextForParams(protocolList, List.class, "jaldalix.plugin.common");
            // Throws if any element is null, so a bad list fails at the setter rather than at
            // build time.
            Internal.checkElementsNotNull(protocolList);
            // Replaces the whole list instead of adding to it, and later additions, such as those
            // from decodeMessage, go into this list.
            this.protocols = protocolList;
            return this;
         }
      }

      public BsyncPipeline buildPipeline() {
         PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "5ce72567b219f7d57df259f802e27fba");
         // Unknown fields added to the builder so far become the new message's unknown-field
         // bytes.
         return patchResult != null ? (BsyncPipeline)patchResult.result : new BsyncPipeline(this.protocols, super.buildUnknownFields());
      }
   }
}
