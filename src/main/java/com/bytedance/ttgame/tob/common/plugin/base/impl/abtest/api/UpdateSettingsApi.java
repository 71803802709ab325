package com.bytedance.ttgame.tob.common.plugin.base.impl.abtest.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

import jaldalix.common.plugin.SettingsResponse;

/**
 * This endpoint sends device_id as a long, while SyncApi sends the device id as the String bd_did,
 * so callers must convert accordingly.
 */
public interface UpdateSettingsApi {

    /**
     * 实验配置获取
     *
     * @param addCommonParams     是否增加公参
     * @param callerName          调用方名称
     * @param did                 did
     * @param aid                 aid
     * @param hostAid             宿主aid
     * @param hostVersionCode     宿主versioncode
     * @param pluginVersionCode   插件versioncode
     */
    @GET("/service/settings/v3/")
    Call<SettingsResponse> fetchSettings(
            @AddCommonParam boolean addCommonParams,
            @Query("caller_name") String callerName,
            @Query("device_id") long did,
            @Query("aid") String aid,
            @Query("host_aid") String hostAid,
            @Query("host_version_code") long hostVersionCode,
            @Query("plugin_version_code") long pluginVersionCode
    );
}
