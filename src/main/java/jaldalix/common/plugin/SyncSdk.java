package jaldalix.common.plugin;

import android.content.Context;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The sync SDK: set up with a SyncConfig, it learns of logins and logouts through the config's
 * fallback service, and hands each frame of its upstream service that comes over the channel to
 * the listeners of the frame's business (its method).
 */
public final class SyncSdk {
    private static final String TAG = "SyncSdk";
    private static final Map<Integer, List<ByteSyncListener>> listeners = new ConcurrentHashMap<>();
    private static volatile SyncConfig config;
    private static volatile String deviceId;
    private static volatile String installId;
    private static volatile String userDeviceId;

    private SyncSdk() {
    }

    public static synchronized void init(Context context, SyncConfig syncConfig) {
        config = syncConfig;
        syncConfig.fallbackService.requestDid(response -> userDeviceId = response.did);
        syncConfig.fallbackService.requestSyncList(response -> userDeviceId = null);
        syncConfig.fallbackService.requestStatus(response -> ALogger.d(TAG, "status changed"));
        syncConfig.wsService.addConnectListener(event -> ALogger.d(TAG, "channel " + event));
    }

    public static boolean hasInit() {
        return config != null;
    }

    public static void updateDeviceInfo(String did, String iid) {
        deviceId = did;
        installId = iid;
    }

    public static void addListener(int business, ByteSyncListener listener) {
        listeners.computeIfAbsent(business, key -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public static void dispatchMsg(WsChannelMsg msg) {
        SyncConfig current = config;
        if (current == null || msg.getService() != current.upStreamServiceId) {
            return;
        }
        List<ByteSyncListener> businessListeners = listeners.get(msg.getMethod());
        if (businessListeners == null) {
            ALogger.d(TAG, "no listener for business " + msg.getMethod());
            return;
        }
        SyncMessage.SyncRequest request = new SyncMessage.SyncRequest(msg.getMethod(), msg.getPayload());
        for (ByteSyncListener listener : businessListeners) {
            listener.onData(request);
        }
    }
}
