/*
 * Stand-in for the maker's network library client: sends GET requests through okhttp, with the
 * request tag header that was set, and reports each one to the monitor provider that was set.
 */
package org.chromium;

import android.util.Pair;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.ttnet.org.chromium.net.TTMonitorProvider;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CronetClient {
    private static volatile TTMonitorProvider monitorProvider;
    private static volatile Pair<String, String> requestTag;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static void setMonitorProvider(TTMonitorProvider provider) {
        monitorProvider = provider;
    }

    /** A null tag sends requests untagged. */
    public static void setRequestTag(Pair<String, String> tag) {
        requestTag = tag;
    }

    /** The body of a GET; a status outside 2xx throws HttpResponseException. */
    public String get(String url) throws IOException {
        long start = System.currentTimeMillis();
        int code = -1;
        Request.Builder request = new Request.Builder().url(url);
        Pair<String, String> tag = requestTag;
        if (tag != null) {
            request.header(tag.first, tag.second);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            code = response.code();
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new HttpResponseException(code, response.message());
            }
            return body;
        } finally {
            TTMonitorProvider provider = monitorProvider;
            if (provider != null) {
                okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.parse(url);
                provider.handleApiResult(false, "get", "GET", url, code, System.currentTimeMillis() - start,
                        0, 0, 0, 0, 0, 0, 0, 0, false, httpUrl == null ? 0 : httpUrl.port(), 0,
                        httpUrl == null ? "" : httpUrl.host(), "api_result", "okhttp", code < 0 ? 1 : 0, 0, "");
            }
        }
    }
}
