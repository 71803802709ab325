/*
 * The plug-in's own network set-up, run from the start (RealChannel): prepare sets the network
 * library up with this plug-in's adapter; init, when the host did not set the network up itself,
 * hands the library the request action config, the monitor and the request tag.
 */
package jaldalix.common.plugin;

import android.content.Context;
import android.util.Pair;

import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.bytedance.ttnet.config.AppConfig;

import org.chromium.CronetClient;

public final class NetworkInitializer {
    private static final String TAG = "NetworkInitializer";

    private NetworkInitializer() {
    }

    /** Only the process that runs the network library sets it up. */
    public static void prepare(Context context) {
        if (CronetUtils.isCronetProcess(context)) {
            ALogger.i(TAG, "prepare setupCronet=" + CronetDependAdapterImpl.setupCronet());
        }
    }

    public static void init(Context context) {
        AppConfig.getInstance(context).setActionConfig(NetActionConfig.INSTANCE.readConfig());
        if (NetworkApiSlaConfig.Companion.getInstance().getMonitorEnable()) {
            CronetClient.setMonitorProvider(CronetMonitorProvider.getInstance());
        }
        Pair<String, String> tag = NetworkTagBuilder.buildNetworkTag(HostAdapterUtils.INSTANCE.isRunningCloud());
        CronetClient.setRequestTag(tag);
        ALogger.i(TAG, "init tag=" + tag);
    }
}
