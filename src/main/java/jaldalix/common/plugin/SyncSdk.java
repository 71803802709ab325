package jaldalix.common.plugin;

import android.content.Context;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;

/**
 * The sync SDK: set up with a SyncConfig, it starts the sync engine (SyncEngine), learns of logins
 * and logouts through the config's fallback service, hands each frame that comes over the channel
 * to the engine, and gives each business a handle whose data reaches the business's listeners.
 */
public final class SyncSdk {
    private static final String TAG = "SyncSdk";
    private static volatile SyncConfig config;
    private static volatile SyncEngine engine;
    private static volatile DeferredHandleManager handles;
    private static volatile String deviceId;
    private static volatile String installId;

    private SyncSdk() {
    }

    public static synchronized void init(Context context, SyncConfig syncConfig) {
        SyncEngine syncEngine = new SyncEngine(context, syncConfig);
        handles = new DeferredHandleManager();
        if (engine != null) {
            engine.stop();
        }
        syncEngine.start();
        engine = syncEngine;
        config = syncConfig;
        syncConfig.fallbackService.requestDid(response -> {
            syncEngine.setUser(response.did);
            event(TriggerType.Login, OwnerType.User);
        });
        syncConfig.fallbackService.requestSyncList(response -> {
            syncEngine.setUser(null);
            event(TriggerType.Logout, OwnerType.User);
        });
        syncConfig.fallbackService.requestStatus(response -> ALogger.d(TAG, "status changed"));
        // Once the channel is up, what waits in the store is sent.
        syncConfig.wsService.addConnectListener(event -> {
            ALogger.d(TAG, "channel " + event);
            if (event.connectionState == ConnectionState.CONNECTED) {
                event(TriggerType.Startup, OwnerType.Device);
            }
        });
        handles.notifyReady();
    }

    private static void event(TriggerType trigger, OwnerType bucket) {
        ServiceLocator.get(PluginLifecycle.class).dispatchEvent(new SyncEvent(trigger, bucket));
    }

    public static boolean hasInit() {
        return config != null;
    }

    public static void updateDeviceInfo(String did, String iid) {
        deviceId = did;
        installId = iid;
        engine.updateDeviceId(did);
    }

    public static void addListener(int business, ByteSyncListener listener) {
        handles.createHandle(new SessionRequest(business, null)).addListener(
                request -> listener.onData(new SyncMessage.SyncRequest(business, request.data)));
    }

    public static void dispatchMsg(WsChannelMsg msg) {
        SyncEngine current = engine;
        if (current != null) {
            current.onMessage(msg);
        }
    }
}
