/*
 * Minimal WebSocket channel client: it sends WsChannelMsg messages, reports whether it is
 * connected, and accepts connect listeners.
 */
package jaldalix.common.plugin;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public interface WsChannelClient {
  void addConnectListener(WsConnectListener listener);
  
  boolean isConnected();
  
  void send(WsChannelMsg msg);
}
