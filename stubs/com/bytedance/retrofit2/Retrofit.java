/*
 * Stand-in for the maker's Retrofit library: create() gives an API interface whose @GET methods
 * really send the GET, with their @Query arguments, through okhttp and read the JSON body with Gson,
 * as a Call or, for a LiveData return, as an ApiResponse posted to the LiveData.
 */
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.ttgame.tob.common.host.framework.network.ApiResponse;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import jaldalix.android.arch.lifecycle.LiveData;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class Retrofit {
    private static final OkHttpClient client = new OkHttpClient();
    private final HttpUrl baseUrl;

    public Retrofit(String baseUrl) {
        // Unlike Retrofit, which rejects a base URL whose path lacks a trailing slash, this stub
        // accepts it, and resolving a path then drops the last segment: base path /api with v1/x
        // gives /v1/x.
        this.baseUrl = HttpUrl.get(baseUrl);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> api) {
        // A method without @GET fails only when its Call runs, with a NullPointerException, not
        // when the method is called as in Retrofit.
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args)
                        : method.getReturnType() == LiveData.class ? liveData(method, args)
                        : (Call<Object>) () -> execute(method, args, bodyType(method.getGenericReturnType())));
    }

    private static Type bodyType(Type type) {
        return ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    /** A LiveData return sends the request when its first observer comes and posts an ApiResponse. */
    private LiveData<ApiResponse<Object>> liveData(Method method, Object[] args) {
        Type bodyType = bodyType(bodyType(method.getGenericReturnType()));
        return new LiveData<ApiResponse<Object>>() {
            @Override
            protected void onActive() {
                new Thread(() -> {
                    try {
                        SsResponse<Object> response = execute(method, args, bodyType);
                        postValue(new ApiResponse<>(response.code(), response.body(), null));
                    } catch (Exception e) {
                        postValue(new ApiResponse<>(0, null, e));
                    }
                }, "retrofit-live-data").start();
            }
        };
    }

    private SsResponse<Object> execute(Method method, Object[] args, Type bodyType) throws Exception {
        HttpUrl.Builder url = baseUrl.resolve(method.getAnnotation(GET.class).value()).newBuilder();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Query && args[i] != null) {
                    url.addQueryParameter(((Query) annotation).value(), String.valueOf(args[i]));
                }
            }
        }
        try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            Object body = response.isSuccessful() ? new Gson().fromJson(response.body().charStream(), bodyType) : null;
            return new SsResponse<>(response.code(), body);
        }
    }
}
