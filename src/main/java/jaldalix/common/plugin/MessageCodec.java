package jaldalix.common.plugin;

import com.bytedance.common.wschannel.model.WsChannelMsg;

/**
 * Turns channel frames into sync records and back (ProtocolCodec).
 */
public interface MessageCodec {
    SyncRecord decodeMessage(WsChannelMsg msg);

    WsChannelMsg toChannelMsg(SyncRecord protocol);

    byte[] encodeProtocol(SyncRecord protocol);

    SyncRecord decodeProtocol(byte[] payload);
}
