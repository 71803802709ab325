/*
 * Declares a GET to /access_key that sends pid, aid, bd_did and app_key as query parameters and
 * returns the access-key response as LiveData wrapping an ApiResponse.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.sync.api;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.ttgame.tob.common.host.framework.network.ApiResponse;

import jaldalix.android.arch.lifecycle.LiveData;
import jaldalix.common.plugin.AccessKeyResponse;

public interface SyncApi {

    @GET("/access_key")
    LiveData<ApiResponse<AccessKeyResponse>> requestAccessKey(
            @Query("pid") int pid,
            @Query("aid") int aid,
            @Query("bd_did") String did,
            @Query("app_key") String appKey
    );

}
