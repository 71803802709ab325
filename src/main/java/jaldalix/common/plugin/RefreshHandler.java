/*
 * Runs data refreshes on a looper obtained through ServiceLocator. start() registers a
 * SyncController callback that posts a delayed timer message on every event. It also posts an
 * initial network message, sent at once, or after one interval when deferred start is on and the
 * device is offline. Both message kinds end in refresh(). destroy() unregisters the callback and
 * drops all pending messages.
 */
package jaldalix.common.plugin;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

public class RefreshHandler implements Handler.Callback {
    private static final int MSG_NETWORK_REFRESH = 101;
    private static final int MSG_TIMER_REFRESH = 102;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context mContext;
    /**
     * Bound to the LooperProvider's looper with this class as the callback, so handleMessage and
     * refresh() run on that looper's thread.
     */
    private final Handler mHandler;
    /**
     * Kept so destroy() can pass the same instance to stopSync; it stays null until start() runs.
     */
    private SyncCallbacks.Callback<Void> refreshCallback;

    public RefreshHandler(Context context) {
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        this.mContext = ZeusTransformUtils.wrapperContext(context, "jaldalix.plugin.common");
        this.mHandler = new Handler(((LooperProvider) ZeusTransformUtils.preCheckCast(ServiceLocator.get(LooperProvider.class), LooperProvider.class, "jaldalix.plugin.common")).getLooper(), this);
    }

    public void start() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "9c336e59c399754d198614a451d413cf") != null) {
            return;
        }
        this.refreshCallback = new SyncCallbacks.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onEvent(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, "09bb1a475195ea984ca4961dfe154efb") != null) {
                    return;
                }
                onResult((Void) ZeusTransformUtils.preCheckCast(obj, Void.class, "jaldalix.plugin.common"));
            }

            public void onResult(Void value) {
                if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "4d984ab5fa068ef1437185a0d0a007c5") != null) {
                    return;
                }
                // The interval is read on every event. Casting to long before multiplying by 1000
                // avoids int overflow: 3,000,000 seconds gives 3,000,000,000 ms, beyond int range.
                long delay = ((long) SettingsManager.getInstance((Context) ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(RefreshHandler.this.mContext, "jaldalix.plugin.common"), Context.class, "jaldalix.plugin.common")).getSettings().getRefreshInterval()) * 1000;
                // Earlier timer messages are not removed, so several events within one interval
                // lead to several refreshes.
                RefreshHandler.this.mHandler.sendMessageDelayed(RefreshHandler.this.mHandler.obtainMessage(RefreshHandler.MSG_TIMER_REFRESH), delay);
            }
        };
        ((SyncController) ZeusTransformUtils.preCheckCast(ServiceLocator.get(SyncController.class), SyncController.class, "jaldalix.plugin.common")).startSync(this.refreshCallback);
        NetworkMonitor networkMonitor = (NetworkMonitor) ZeusTransformUtils.preCheckCast(ServiceLocator.get(NetworkMonitor.class), NetworkMonitor.class, "jaldalix.plugin.common");
        long initialDelay;
        // Refresh is deferred only when the setting is on and the monitor reports no connection;
        // in every other case the first refresh is posted with zero delay.
        if (SettingsManager.getInstance(this.mContext).getSettings().isDeferredStartEnabled() && !networkMonitor.isConnected()) {
            initialDelay = ((long) SettingsManager.getInstance(this.mContext).getSettings().getRefreshInterval()) * 1000;
            // Refresh right away once the network comes back instead of waiting for the delay
            networkMonitor.addListener(new NetworkEvents.Listener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onChanged(boolean connected) {
                    if (PatchProxy.proxy(new Object[]{new Byte(connected ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "4c582491927a900901cfe944a2dcb8d6") != null) {
                        return;
                    }
                    // hasMessages confines this to the deferred first message while it is still
                    // pending; once that message has been delivered, later reconnects do nothing
                    // here.
                    if (connected && RefreshHandler.this.mHandler.hasMessages(MSG_NETWORK_REFRESH)) {
                        RefreshHandler.this.mHandler.removeMessages(MSG_NETWORK_REFRESH);
                        RefreshHandler.this.mHandler.sendMessage(RefreshHandler.this.mHandler.obtainMessage(MSG_NETWORK_REFRESH));
                    }
                }
            });
        } else {
            initialDelay = 0;
        }
        // With a 60 second interval and no network, for example, message 101 fires after 60000 ms
        // unless a reconnect sends it sooner.
        this.mHandler.sendMessageDelayed(this.mHandler.obtainMessage(MSG_NETWORK_REFRESH), initialDelay);
    }

    @Override
    public boolean handleMessage(Message message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, "ac5a8ac35891917bbf9fbb0273a9959b");
        if (proxy != null) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A timer message refreshes here and returns false at the next check, while a 101 message
        // refreshes below, so each message triggers exactly one refresh.
        if (message.what == MSG_TIMER_REFRESH) {
            refresh();
        }
        if (message.what != MSG_NETWORK_REFRESH) {
            return false;
        }
        refresh();
        return false;
    }

    /**
     * Data is refreshed first, then the plugin lifecycle is reset before it is started again; each
     * service is looked up anew on every call.
     */
    private void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "05f06b0b7605f33b1914880394657680") != null) {
            return;
        }
        ((DataRefresher) ZeusTransformUtils.preCheckCast(ServiceLocator.get(DataRefresher.class), DataRefresher.class, "jaldalix.plugin.common")).refresh();
        ((PluginLifecycle) ZeusTransformUtils.preCheckCast(ServiceLocator.get(PluginLifecycle.class), PluginLifecycle.class, "jaldalix.plugin.common")).reset();
        ((PluginLifecycle) ZeusTransformUtils.preCheckCast(ServiceLocator.get(PluginLifecycle.class), PluginLifecycle.class, "jaldalix.plugin.common")).start();
    }

    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ea2f1bda188fbd142c3e466c928bf029") != null) {
            return;
        }
        // Skipped when start() never ran, since there is then no callback to unregister.
        if (this.refreshCallback != null) {
            ((SyncController) ZeusTransformUtils.preCheckCast(ServiceLocator.get(SyncController.class), SyncController.class, "jaldalix.plugin.common")).stopSync(this.refreshCallback);
        }
        // The null token removes every pending 101 and 102 message on this handler.
        this.mHandler.removeCallbacksAndMessages(null);
    }
}
