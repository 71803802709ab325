package jaldalix.common.plugin;

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import java.util.Collections;

/**
 * Reads the data sync's config: the game's app id and debug mode from the host, the sync server
 * (system property sync.base_url) and the frontier URL of the sync channel (sync.frontier_url),
 * and this plug-in's own channel, service and business ids.
 */
public final class SyncConfigProvider {
    public static final String BASE_URL = "https://sync.example/";
    public static final String BASE_URL_PROPERTY = "sync.base_url";
    public static final String FRONTIER_URL = "wss://frontier.example/ws/v2";
    public static final String FRONTIER_URL_PROPERTY = "sync.frontier_url";
    static final int CHANNEL_ID = 9;
    static final int PRODUCT_ID = 1;
    static final int SERVICE_ID = 20;
    static final int SDK_VERSION = 1;
    static final String APP_KEY = "common_plugin";

    private SyncConfigProvider() {
    }

    public static AppConfig getConfig() {
        ICoreDataService core = ServiceManager.getService(ICoreDataService.class);
        return new AppConfig(Integer.parseInt(core.getConfig().appId), core.isDebugMode(),
                System.getProperty(BASE_URL_PROPERTY, BASE_URL),
                Collections.singletonList(System.getProperty(FRONTIER_URL_PROPERTY, FRONTIER_URL)));
    }
}
