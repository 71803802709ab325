/*
 * Stand-in for the host's service framework: the generated config of one plug-in service, listed in
 * META-INF/services, where ServiceManager finds it by its API name.
 */
package com.bytedance.ttgame.tob.framework.service.annotation;

public interface IServiceConfig<T> {
    boolean isLifecycle();

    T newInstance();

    String getApiName();

    String getImplName();
}
