/*
 * Handles a socket close for the listener's connection, acting only if the closed socket is still
 * the connection's current one, so a stale socket cannot reset a newer one. It sets state 3,
 * clears the current socket and notifies the callback and the optional listener. It then
 * reconnects at once when a reconnect was requested, or, unless the user closed the connection,
 * schedules a later attempt.
 */
package jaldalix.common.plugin;

import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.volcengine.zeus.transform.ZeusTransformUtils;

public class OnClosedTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    OnClosedTask(WsConnection.SocketListener socketListener, WsSocket wsSocket, String url, int code, String reason) {
        WsSocket wrappedSocket = (WsSocket) ZeusTransformUtils.wrapperContextForParams(wsSocket, WsSocket.class, "jaldalix.plugin.common");
        this.socketListener = socketListener;
        this.wsSocket = wrappedSocket;
        this.url = url;
        this.code = code;
        this.reason = reason;
    }

    final WsConnection.SocketListener socketListener;

    final WsSocket wsSocket;

    final String url;

    final int code;

    final String reason;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "497f50e2daf1e4650b6607bd68c3f98a")
                != null) {
            return;
        }
        Logger.d("WsChannelSdk_ok", "----------onClosed--------");
        if (this.socketListener.channel.currentSocket == wsSocket) {
            this.socketListener.channel.setState(3);
            this.socketListener.channel.currentSocket = null;
            this.socketListener.channel.callback.onDisconnected();
            if (this.socketListener.channel.listener != null) {
                this.socketListener.channel.listener.onClosed(url, code, reason);
            }
            if (this.socketListener.channel.reconnecting) {
                // The flag is cleared before connectTo, so each request causes this immediate
                // reconnect only once.
                this.socketListener.channel.reconnecting = false;
                this.socketListener.channel.connectTo(this.socketListener.channel.urlProvider.getUrl());
            } else if (!this.socketListener.channel.closedByUser) {
                // nextAttempt returns a pair whose first item is the URL string and whose second
                // is a Long; scheduleReconnect takes them in reverse order as (Long, URL, true).
                Pair urlAttempt = this.socketListener.channel.urlProvider
                        .nextAttempt(null);
                this.socketListener.channel.scheduleReconnect(
                        (Long) ZeusTransformUtils.preCheckCast(urlAttempt.second, Long.class, "jaldalix.plugin.common"),
                        (String) ZeusTransformUtils.preCheckCast(urlAttempt.first, String.class, "jaldalix.plugin.common"),
                        true);
            }
        }
    }

}
