/*
 * Holds sync configuration parsed from the "sync_config" settings entry; the Gson names map the
 * JSON keys to the fields.
 */
package jaldalix.common.plugin;

import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsJsonParser;
import com.google.gson.annotations.SerializedName;

public class SyncSettings {
    public static final String SETTINGS_NAME = "sync_config";

    @SerializedName("is_v2")
    public boolean isV2 = true;

    @SerializedName("service_id")
    public int serviceId;

    @SerializedName("app_key")
    public String appKey;

    @SerializedName("product_id")
    public int productId;

    @SerializedName("business_id")
    public int businessId;

    /**
     * Seconds between two refreshes of the synced data (RefreshHandler).
     */
    @SerializedName("refresh_interval")
    public int refreshInterval = 300;

    /**
     * Whether the first refresh waits for the network when there is none at start.
     */
    @SerializedName("deferred_start")
    public boolean deferredStartEnabled = true;

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public boolean isDeferredStartEnabled() {
        return deferredStartEnabled;
    }

    /**
     * Never returns null: when parsing yields nothing, a default instance comes back with isV2
     * true, numeric ids 0 and appKey null.
     */
    public static SyncSettings load() {
        SyncSettings settings = SettingsJsonParser.parse(SyncSettings.class, SETTINGS_NAME);
        return settings == null ? new SyncSettings() : settings;
    }
}
