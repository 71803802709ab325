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
     * Never returns null: when parsing yields nothing, a default instance comes back with isV2
     * true, numeric ids 0 and appKey null.
     */
    public static SyncSettings load() {
        SyncSettings settings = SettingsJsonParser.parse(SyncSettings.class, SETTINGS_NAME);
        return settings == null ? new SyncSettings() : settings;
    }
}
