/*
 * Runnable that starts a connect on a WsConnection. It stops early when the connection's state is
 * 4, 1 or 5; otherwise it sets the stored params on the connection and hands it a message with
 * code 2 that carries the message list.
 */
package jaldalix.common.plugin;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.util.List;
import java.util.Map;

public class ConnectTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    ConnectTask(WsConnection channel, Map params, List messages) {
        Map wrappedParams = (Map) ZeusTransformUtils.wrapperContextForParams(params, Map.class, "jaldalix.plugin.common");
        List wrappedMessages = (List) ZeusTransformUtils.wrapperContextForParams(messages, List.class, "jaldalix.plugin.common");
        this.channel = channel;
        this.params = wrappedParams;
        this.messages = wrappedMessages;
    }

    final WsConnection channel;

    final Map params;

    final List messages;

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "587ac8fe0cd4bdeee10a9c133506cdff")
                != null) {
            return;
        }
        int currentState = this.channel.getState();
        // State 4 is the value OnOpenTask sets once a socket opens, so an open connection is not
        // connected again; params stay untouched on this early return.
        if (currentState == 4 || currentState == 1 || currentState == 5) {
            Log.d("WsChannelSdk_ok",
                    "cancel connect :," + "current state = " + currentState);
            return;
        }
        // Params are set before the message is handled, so the handling of code 2 already sees
        // them.
        this.channel.setParams(this.params);
        this.channel.handleMsg(this.channel.mHandler.obtainMessage(2, this.messages));
    }
}
