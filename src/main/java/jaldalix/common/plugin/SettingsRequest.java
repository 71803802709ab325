/*
 * Fetches remote settings through a Retrofit API and turns the reply into a SettingResponse for
 * the cache layer that calls request(). The call runs synchronously and sends a hashed device id
 * plus the host and plugin versions. An exception, a missing body or a reply not marked successful
 * all become an unsuccessful response with an empty message and no settings. A successful reply
 * also hands its A/B version values to the app log delegate as one comma-joined string.
 */
package jaldalix.common.plugin;

import com.bytedance.retrofit2.Call;
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils;
import com.bytedance.ttgame.tob.common.host.framework.cache.SettingResponse;
import com.bytedance.ttgame.tob.common.host.framework.network.IRetrofitService;
import com.bytedance.ttgame.tob.common.host.framework.util.HashUtil;
import com.bytedance.ttgame.tob.common.plugin.base.impl.abtest.api.UpdateSettingsApi;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import java.util.Map;

public class SettingsRequest implements CachedDataUtils.CachedRequest {

    private static final String TAG = "SettingsRequest";

    public static final String BASE_URL = "https://settings.example/";

    /** The setting (a system property) that points the request at another settings server. */
    public static final String BASE_URL_PROPERTY = "settings.base_url";

    @Override
    public SettingResponse request() {
        UpdateSettingsApi api = ServiceManager.getService(IRetrofitService.class).getRetrofit(System.getProperty(BASE_URL_PROPERTY, BASE_URL)).create(UpdateSettingsApi.class);

        // The device id string is reduced to a long by HashUtil, the form fetchSettings takes.
        long did = HashUtil.longHashCode(AppLogManager.getAppLogDelegate().getDid());

        long hostVersion = ServiceManager.getService(ICoreDataService.class).getHostVersion().second;
        long pluginVersion = ServiceManager.getService(ICoreDataService.class).getPluginVersion().second;

        Call<SettingsResponse> call = api.fetchSettings(true, "game_tob_sdk", did, "3176", ServiceManager.getService(ICoreDataService.class).getConfig().appId, hostVersion, pluginVersion);

        SettingsResponse settingsEnvelope = null;

        // execute() blocks the calling thread; if it throws, settingsEnvelope stays null and the
        // check below returns the failed response.
        try {
            settingsEnvelope = call.execute().body();
            ALogger.i(TAG, "[osdk_settings]request settings success.");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 如果接口返回的数据是空或者success字段是false
        if (settingsEnvelope == null || !settingsEnvelope.isSuccess()) {
            return new SettingResponse(false, "", null);
        }

        SettingResponse settingResponse = new SettingResponse(settingsEnvelope.isSuccess(), settingsEnvelope.message, settingsEnvelope.data.settings);

        AppLogManager.getAppLogDelegate().setExternalAbVersion(formatAbVersions(settingsEnvelope.data.abVersions));

        return settingResponse;
    }

    /**
     * Truncates each value to an int and joins them with commas in map iteration order, e.g.
     * values 12.0 and 7.9 give "12,7". A null map or a value that is not a Double throws inside
     * the try, so the result is whatever was appended so far, trailing comma included.
     */
    private String formatAbVersions(Map<String, Object> map) {

        StringBuilder sb = new StringBuilder();

        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Double val = (double) entry.getValue();
                sb.append(val.intValue());
                sb.append(",");
            }

            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }
}
