/*
 * Callback for ConnectEvent notifications, registered through WsChannelClient.addConnectListener.
 */
package jaldalix.common.plugin;

import com.bytedance.common.wschannel.event.ConnectEvent;

public interface WsConnectListener {
  void onConnectEvent(ConnectEvent event);
}
