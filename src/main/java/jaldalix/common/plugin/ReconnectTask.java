/*
 * Runs a retry for the listener's connection, but does nothing if the given socket is no longer
 * the current one, so a retry queued for a replaced socket is dropped.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.volcengine.zeus.transform.ZeusTransformUtils;

public class ReconnectTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    ReconnectTask(WsConnection.SocketListener socketListener, WsSocket wsSocket) {
        WsSocket wrappedSocket = (WsSocket) ZeusTransformUtils.wrapperContextForParams(wsSocket, WsSocket.class, "jaldalix.plugin.common");
        this.socketListener = socketListener;
        this.wsSocket = wrappedSocket;
    }

    final WsConnection.SocketListener socketListener;

    final WsSocket wsSocket;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ec357135d160eba3f32d0c19e28aa0a6")
                != null) {
            return;
        }
        if (wsSocket != socketListener.channel.currentSocket) {
            return;
        }
        // While the retry policy reports that it is retrying, the retry goes through the policy;
        // otherwise the connection's callback performs it.
        if (socketListener.channel.retryPolicy.isRetrying()) {
            socketListener.channel.retryPolicy
                    .retry();
        } else {
            this.socketListener.channel.callback.retry();
        }
    }

}
