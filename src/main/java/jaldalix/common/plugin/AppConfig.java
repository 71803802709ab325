/*
 * Joins the per-app values given to the constructor (app id, debug flag, region, tags) with
 * constants that SyncConfigProvider holds for every instance: the SDK version, app key, channel id
 * and product id. Only code in this package can build one, and every field is final, so no field
 * is reassigned after construction, though the tags list is kept by reference.
 */
package jaldalix.common.plugin;

import java.util.List;

/**
 * The values that the data sync is set up with, as SyncConfigProvider reads them.
 */
public class AppConfig implements SdkConfig {
    private final int appId;
    private final boolean debugMode;
    private final String region;
    private final List<String> tags;

    AppConfig(int appId, boolean debugMode, String region, List<String> tags) {
        this.appId = appId;
        this.debugMode = debugMode;
        this.region = region;
        this.tags = tags;
    }

    @Override
    public int getSdkVersion() {
        return SyncConfigProvider.SDK_VERSION;
    }

    @Override
    public boolean isDebugMode() {
        return debugMode;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public int getAppId() {
        return appId;
    }

    @Override
    public String getAppKey() {
        return SyncConfigProvider.APP_KEY;
    }

    @Override
    public int getChannelId() {
        return SyncConfigProvider.CHANNEL_ID;
    }

    @Override
    public int getProductId() {
        return SyncConfigProvider.PRODUCT_ID;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    @Override
    public int getNetworkType() {
        return SyncConfigProvider.SERVICE_ID;
    }
}
