/*
 * Stand-in for the host's network API: the host hands out a Retrofit for a base URL.
 */
package com.bytedance.ttgame.tob.common.host.framework.network;

import com.bytedance.retrofit2.Retrofit;

public interface IRetrofitService {
    Retrofit getRetrofit(String baseUrl);
}
