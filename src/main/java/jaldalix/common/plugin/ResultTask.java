/*
 * Works like ConnectTask without any state check: it sets the stored params on the connection and
 * hands it a message with code 7 that carries the message list, whatever state the connection is
 * in.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.util.List;
import java.util.Map;

public class ResultTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    ResultTask(WsConnection channel, Map params, List messages) {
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
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "864dc5ed3442097458233dfeddf1596e")
                != null) {
            return;
        }
        // Params are set first, so the handling of message 7 already sees them.
        this.channel.setParams(this.params);
        this.channel.handleMsg(
                this.channel.mHandler.obtainMessage(7, messages));
    }
}
