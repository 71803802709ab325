/*
 * Adapts the plugin-facing websocket channel interface to the WsChannelSdk2 library, holding one
 * registered WsChannel per instance. connect registers the channel and stores it. Before that, the
 * channel getters return 0 or false, and onParamsChanged, disconnect and sendMsg do nothing,
 * because each goes through the nullable channel. Outgoing data is turned into library types by
 * RequestConverter. Incoming connect events, messages and send results come back through private
 * adapters, which map them with ResponseConverter before calling the plugin listeners. The
 * extraJson arguments are only logged.
 */
package jaldalix.common.plugin

import android.content.Context

import com.bytedance.common.wschannel.ChannelInfo
import com.bytedance.common.wschannel.MsgSendListener
import com.bytedance.common.wschannel.WsChannel
import com.bytedance.common.wschannel.WsChannelSdk2
import com.bytedance.common.wschannel.app.OnMessageReceiveListener
import com.bytedance.common.wschannel.event.ConnectEvent
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsChannelType
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsConnectEvent
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsConnectionState
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsInitInfo
import com.bytedance.ttgame.tob.common.plugin.api.ws.bean.WsMessageInfo
import com.bytedance.ttgame.tob.common.plugin.api.ws.instance.IWsChannelInstance
import com.bytedance.ttgame.tob.common.plugin.api.ws.listener.WsMessageListener
import com.bytedance.ttgame.tob.common.plugin.api.ws.listener.WsMessageSendListener

import org.json.JSONObject

class WsChannelInstance(private val instanceKey: String) : IWsChannelInstance {

    companion object {
        private const val TAG = "WsChannelInstance"
    }

    override fun getInstanceKey(): String {
        return instanceKey.also {
            ALogger.d(TAG, "get instance key, result = $it")
        }
    }

    /**
     * This is null until connect runs, and each later connect overwrites it. disconnect
     * unregisters the channel but leaves the reference in place.
     */
    private var channel: WsChannel? = null

    override fun getChannelId(): Int {
        return (channel?.getChannelId() ?: 0).also {
            ALogger.d(TAG, "get channel id, result = $it")
        }
    }

    override fun connect(
        context: Context,
        wsInitInfo: WsInitInfo,
        wsMessageListener: WsMessageListener,
        extraJson: JSONObject?
    ) {
        ALogger.d(
            TAG,
            "on ws channel connect, context = $context, wsInitInfo = $wsInitInfo, wsMessageListener = $wsMessageListener, extraJson = $extraJson"
        )
        // Only the application context reaches the library, so the registration does not keep the
        // caller's own context alive.
        channel = WsChannelSdk2.registerChannel(
            context.applicationContext,
            RequestConverter.toChannelInfo(wsInitInfo),
            WsMessageReceiveAdapter(wsMessageListener),
        )
    }

    override fun isConnected(): Boolean {
        return (channel?.isConnected() ?: false).also {
            ALogger.d(TAG, "is connected, result = $it")
        }
    }

    /**
     * Rebuilds the whole ChannelInfo from the new init info rather than applying a difference. It
     * has no effect before connect.
     */
    override fun onParamsChanged(wsInitInfo: WsInitInfo, extraJson: JSONObject?) {
        ALogger.d(TAG, "on params changed, wsInitInfo = $wsInitInfo, extraJson = $extraJson")
        channel?.onParamChanged(RequestConverter.toChannelInfo(wsInitInfo))
    }

    override fun disconnect() {
        ALogger.d(TAG, "disconnect")
        channel?.unregister()
    }

    /**
     * Before connect, the message is dropped and the send listener is never called.
     */
    override fun sendMsg(
        wsMessageInfo: WsMessageInfo,
        wsMessageSendListener: WsMessageSendListener,
        extraJson: JSONObject?
    ) {
        ALogger.d(
            TAG,
            "send msg, wsMessageInfo = $wsMessageInfo, wsMessageSendListener = $wsMessageSendListener, extraJson = $extraJson"
        )
        channel?.sendMsg(
            RequestConverter.toChannelMsg(wsMessageInfo),
            WsMessageSendAdapter(wsMessageSendListener)
        )
    }

    /**
     * Copies each field of the plugin beans onto the library builders one to one. Nothing is
     * validated or defaulted here.
     */
    object RequestConverter {
        fun toChannelInfo(info: WsInitInfo): ChannelInfo {
            return ChannelInfo.Builder.create(info.getChannelId())
                .setFPID(info.getFPID())
                .setAppKey(info.getAppKey())
                .setAid(info.getAid())
                .setAppVersion(info.getAppVersion())
                .setDeviceId(info.getDeviceId())
                .setInstallId(info.getInstallId())
                .urls(info.getUrls())
                .extras(info.getExtras())
                .builder()
        }

        fun toChannelMsg(info: WsMessageInfo): WsChannelMsg {
            val builder = WsChannelMsg.Builder.create(info.getChannelId())
                .setSeqId(info.getSeqId())
                .setLogId(info.getLogId())
                .setService(info.getService())
                .setMethod(info.getMethod())
                .setPayloadEncoding(info.getPayloadEncoding())
                .setPayloadType(info.getPayloadType())
                .setPayload(info.getPayLoad())
                .setReplyComponentName(info.getReplayToComponentName())
            // Every header key and value must be a String, or the cast throws and no message is
            // built.
            for (entry in info.getMsgHeaders().entries) {
                builder.addMsgHeader(entry.key as String, entry.value as String)
            }
            return builder.build()
        }
    }

    /**
     * Maps library callback data back to plugin beans. A null input gives a null result instead of
     * an exception.
     */
    object ResponseConverter {
        fun toConnectEvent(event: ConnectEvent?): WsConnectEvent? {
            return event?.let {
                WsConnectEvent(
                    toConnectionState(it.connectionState),
                    toChannelKind(it.mType),
                    it.mChannelId
                )
            }
        }

        fun toMessageInfo(msg: WsChannelMsg?): WsMessageInfo? {
            return msg?.let {
                val builder = WsMessageInfo.Builder(it.getChannelId())
                    .seqId(it.getSeqId())
                    .logId(it.getLogId())
                    .serviceAndMethod(it.getService(), it.getMethod())
                    .payloadInfo(
                        it.getPayloadEncoding().orEmpty(),
                        it.getPayloadType().orEmpty(),
                        it.getPayload() ?: ByteArray(0)
                    )
                    .replyComponentName(it.getReplayToComponentName())

                // A null header collection is skipped. A null entry, key or value becomes an empty
                // string.
                it.getMsgHeaders()?.forEach { header ->
                    builder.msgHeader(header?.key.orEmpty(), header?.value.orEmpty())
                }

                builder.build()
            }
        }

        /**
         * The else branch maps any state not listed to CONNECTION_UNKNOWN, while a null state
         * stays null.
         */
        private fun toConnectionState(connectionState: ConnectionState?): WsConnectionState? {
            return connectionState?.let {
                when (it) {
                    ConnectionState.CONNECTION_UNKNOWN -> WsConnectionState.CONNECTION_UNKNOWN
                    ConnectionState.CONNECTING -> WsConnectionState.CONNECTING
                    ConnectionState.CONNECT_FAILED -> WsConnectionState.CONNECT_FAILED
                    ConnectionState.CONNECT_CLOSED -> WsConnectionState.CONNECT_CLOSED
                    ConnectionState.CONNECTED -> WsConnectionState.CONNECTED
                    else -> WsConnectionState.CONNECTION_UNKNOWN
                }
            }
        }

        /**
         * Only CHANNEL_SELF and CHANNEL_OK keep their meaning. Any other status becomes
         * CHANNEL_UNKNOWN, and a null status stays null.
         */
        private fun toChannelKind(status: ChannelStatus?): WsChannelType? {
            return status?.let {
                when (it) {
                    ChannelStatus.CHANNEL_SELF -> WsChannelType.CHANNEL_SELF
                    ChannelStatus.CHANNEL_OK -> WsChannelType.CHANNEL_OK
                    else -> WsChannelType.CHANNEL_UNKNOWN
                }
            }
        }
    }

    /**
     * Bridges library callbacks to the plugin listener, converting each argument with
     * ResponseConverter first.
     */
    private class WsMessageReceiveAdapter(listener: WsMessageListener) : OnMessageReceiveListener {
        private val listener: WsMessageListener = listener

        override fun onReceiveConnectEvent(connectEvent: ConnectEvent?, connectJson: JSONObject?) {
            ALogger.d(
                TAG,
                "onReceiveConnectEvent, connectEvent = $connectEvent, connectJson = $connectJson"
            )
            // connectJson is forwarded unchanged, and the listener's third argument is always null
            // here.
            listener.onReceiveConnectEvent(ResponseConverter.toConnectEvent(connectEvent), connectJson, null)
        }

        override fun onReceiveMsg(wsChannelMsg: WsChannelMsg?) {
            ALogger.d(TAG, "onReceiveMsg, wsChannelMsg = $wsChannelMsg")
            // A null library message reaches the plugin listener as a null WsMessageInfo.
            listener.onReceiveMessage(ResponseConverter.toMessageInfo(wsChannelMsg), null)
        }
    }

    /**
     * Wraps the plugin send listener for one sendMsg call.
     */
    private class WsMessageSendAdapter(listener: WsMessageSendListener) : MsgSendListener {
        private val listener: WsMessageSendListener = listener

        override fun onSendResult(msg: WsChannelMsg?, isSuccess: Boolean) {
            // The success flag passes through unchanged. The message goes through the same mapping
            // as received messages, so a null msg arrives as null.
            listener.onSendResult(ResponseConverter.toMessageInfo(msg), isSuccess, null)
        }
    }
}
