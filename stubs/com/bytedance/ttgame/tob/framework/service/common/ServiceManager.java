/*
 * Stand-in for the host's service framework. The host registers its own services; a plug-in
 * service is found through the <Api>__ServiceConfig listed in META-INF/services that names its
 * API, created once and kept. Lifecycle events go to every lifecycle service listed there.
 */
package com.bytedance.ttgame.tob.framework.service.common;

import android.content.Context;

import com.bytedance.ttgame.tob.common.host.base.api.service.AbsLifecycleService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;

import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceManager {
    private static final Map<String, Object> services = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static <T> void registerService(Class<T> api, T service) {
        services.put(api.getName(), service);
    }

    /** Forgets every service, as a new process of the host would. */
    public static void clear() {
        services.clear();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> api) {
        return (T) getService(api.getName());
    }

    private static synchronized Object getService(String apiName) {
        Object service = services.get(apiName);
        if (service == null) {
            for (IServiceConfig<?> config : ServiceLoader.load(IServiceConfig.class)) {
                if (config.getApiName().equals(apiName)) {
                    service = config.newInstance();
                    services.put(apiName, service);
                }
            }
        }
        return service;
    }

    public static void dispatchLifecycle(Context context, String event) {
        dispatchLifecycle(context, event, false);
    }

    /** The flag is taken as the host gives it; this stand-in runs every event in this process. */
    public static void dispatchLifecycle(Context context, String event, boolean flag) {
        for (IServiceConfig<?> config : ServiceLoader.load(IServiceConfig.class)) {
            if (!config.isLifecycle()) {
                continue;
            }
            Object service = getService(config.getApiName());
            if (!(service instanceof AbsLifecycleService)) {
                continue;
            }
            AbsLifecycleService lifecycleService = (AbsLifecycleService) service;
            switch (event) {
                case "application_create":
                    lifecycleService.onApplicationCreate(context);
                    break;
                case "prepare":
                    lifecycleService.onPrepare(context);
                    break;
                case "init":
                    lifecycleService.onInit(context);
                    break;
                default:
                    break;
            }
        }
    }
}
