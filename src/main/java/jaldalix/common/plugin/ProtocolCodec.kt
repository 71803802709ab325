/*
 * Converts between WsChannelMsg frames and SyncRecord values. Incoming frames are filtered by
 * service and method, decompressed when marked as compressed, and then decoded. Outgoing records
 * are encoded and wrapped with the channel id and upstream service id passed to the constructor.
 */
package jaldalix.common.plugin

import android.text.TextUtils
import com.bytedance.common.wschannel.model.WsChannelMsg
import java.io.IOException

class ProtocolCodec constructor(private val channelId: Int, private val upstreamServiceId: Int) : MessageCodec {

  override fun decodeMessage(msg: WsChannelMsg?): SyncRecord? {
    if (msg == null) {
      return null
    }
    // Any other service and method pair returns null, just as a null message or a failed decode
    // does.
    if (msg.service == 20032 && msg.method == 1) {
      val serializePayload = msg.payload
      val deserializePayload: ByteArray = if (serializePayload != null && TextUtils.equals(msg.payloadEncoding,
              PayloadEncodings.COMPRESSED)) {
        PayloadDecompressor.decompress(serializePayload)
      } else {
        serializePayload
      }
      // An IOException from decoding is printed and turned into a null result instead of being
      // thrown.
      try {
        return SyncRecord.ADAPTER.decode(deserializePayload)
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }
    return null
  }

  override fun toChannelMsg(protocol: SyncRecord): WsChannelMsg {
    val payLoad = SyncRecord.ADAPTER.encode(protocol)
    // Outgoing frames always use method 2 and mark both encoding and type as pb.
    val ret: WsChannelMsg = WsChannelMsg.Builder.create(channelId)
      .setPayload(payLoad)
      .setMethod(2)
      .setService(upstreamServiceId)
      .setPayloadEncoding("pb")
      .setPayloadType("pb")
      .setPayload(SyncRecord.ADAPTER.encode(protocol))
      .build()
    return ret
  }

  override fun encodeProtocol(protocol: SyncRecord?): ByteArray? {
    return if (protocol == null) null else SyncRecord.ADAPTER.encode(protocol)
  }

  override fun decodeProtocol(payload: ByteArray?): SyncRecord? {
    if (payload == null) {
      return null
    }
    try {
      return SyncRecord.ADAPTER.decode(payload)
    } catch (e: IOException) {
      e.printStackTrace()
    }
    return null
  }
}
