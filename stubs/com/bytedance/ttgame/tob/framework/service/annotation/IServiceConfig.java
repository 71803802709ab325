/*
 * Stand-in for the host's service framework: the generated config of one plug-in service, found
 * by ServiceManager as the class <Api>__ServiceConfig and listed in META-INF/services.
 */
package com.bytedance.ttgame.tob.framework.service.annotation;

public interface IServiceConfig<T> {
    boolean isLifecycle();

    T newInstance();

    String getApiName();

    String getImplName();
}
