/*
 * Turns one traffic report (URL, bytes sent, bytes received, heartbeat flag) into a map and
 * broadcasts it to the java.util.Observable observers of a shared singleton. onTrafficChanged
 * builds the map under the public key constants. dispatchTraffic then passes the map through
 * ZeusTransformUtils.wrapperContextForParams and notifies observers. Each method first defers to
 * PatchProxy and returns early when that yields a result.
 */
package jaldalix.common.plugin;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class TrafficMonitor extends Observable {
    public static final String URL_KEY = "url";
    public static final String SENT_BYTES_KEY = "sent_bytes";
    public static final String RECEIVED_BYTES_KEY = "received_bytes";
    public static final String HEARTBEAT_FRAME_KEY = "is_heartbeat_frame";

    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * object.
     */
    private static volatile TrafficMonitor INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TrafficMonitor getInstance() {
        // Robust hot-patch hook: a patch may supply the result instead
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "0bafae33beb7a45e2e505b04b80ee97a");
        if (result != null) {
            return (TrafficMonitor) result.result;
        }
        if (INSTANCE == null) {
            synchronized (TrafficMonitor.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TrafficMonitor();
                }
            }
        }
        return INSTANCE;
    }

    public void onTrafficChanged(String url, long sentBytes, long receivedBytes, boolean isHeartbeatFrame) {
        if (PatchProxy.proxy(new Object[]{url, new Long(sentBytes), new Long(receivedBytes),
                new Byte(isHeartbeatFrame ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "87efc62465e5ba1458e92e6843f257b5") != null) {
            return;
        }
        // A new map is made for each call, so each report reaches observers in its own map.
        Map<String, Object> trafficInfo = new HashMap<>();
        trafficInfo.put(URL_KEY, url);
        // The primitives are stored boxed: the byte counts as Long and the heartbeat flag as
        // Boolean, so observers must cast to those types.
        trafficInfo.put(SENT_BYTES_KEY, sentBytes);
        trafficInfo.put(RECEIVED_BYTES_KEY, receivedBytes);
        trafficInfo.put(HEARTBEAT_FRAME_KEY, isHeartbeatFrame);

        dispatchTraffic(trafficInfo);
    }

    private void dispatchTraffic(Map<String, Object> trafficInfo) {
        if (PatchProxy.proxy(new Object[]{trafficInfo}, this, changeQuickRedirect, false,
                "1e939daf92b4586f1d4fd8dac1e4abf1") != null) {
            return;
        }
        // The map observers receive is whatever the wrapper returns, cast back unchecked to Map.
        trafficInfo = (Map<String, Object>) ZeusTransformUtils.wrapperContextForParams(trafficInfo, Map.class,
                "jaldalix.plugin.common");
        // Must come first: notifyObservers does nothing unless the changed flag is set, and it
        // clears the flag after notifying.
        setChanged();
        notifyObservers(trafficInfo);
    }
}
