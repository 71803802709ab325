/*
 * Handles a socket open for the listener's connection. If the opened socket is still the current
 * one, it sets state 4, lets the connection run onSocketOpened, then reports the response to the
 * callback and, when one is set, to the listener.
 */
package jaldalix.common.plugin;

import com.bytedance.common.utility.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import okhttp3.Response;

public class OnOpenTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    OnOpenTask(WsConnection.SocketListener socketListener, WsSocket wsSocket, Response response) {
        WsSocket wrappedSocket = (WsSocket) ZeusTransformUtils.wrapperContextForParams(wsSocket, WsSocket.class, "jaldalix.plugin.common");
        this.socketListener = socketListener;
        this.wsSocket = wrappedSocket;
        this.response = response;
    }

    final WsConnection.SocketListener socketListener;

    final WsSocket wsSocket;

    final Response response;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "55da6fb597e54905215fe5a32435f82f")
                != null) {
            return;
        }
        Logger.d("WsChannelSdk_ok", "----------onOpen--------");
        // An open event from a socket that has since been replaced is ignored, so a late open
        // cannot mark the connection as connected.
        if (this.socketListener.channel.currentSocket == wsSocket) {
            this.socketListener.channel.setState(4);
            this.socketListener.channel.onSocketOpened();
            this.socketListener.channel.callback.onConnected(response);
            if (this.socketListener.channel.listener != null) {
                this.socketListener.channel.listener.onOpen(response);
            }
        }
    }

}
