/*
 * Binds the host's image loader API to GlideImageLoaderService, making a fresh loader on each
 * newInstance call; the two name strings spell out the fully qualified names of the interface and
 * of the implementation.
 */
package com.bytedance.ttgame.tob.common.plugin.api.glide;

import com.bytedance.ttgame.tob.common.host.base.api.glide.IImageLoaderService;
import com.bytedance.ttgame.tob.common.plugin.base.impl.glide.GlideImageLoaderService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;

/**
 * Registers the plug-in's image loader as the host's IImageLoaderService.
 */
public class IImageLoaderService__ServiceConfig implements IServiceConfig<IImageLoaderService> {
    @Override
    public boolean isLifecycle() {
        // False, unlike the sync and AB-test configs, so this loader is not a lifecycle service.
        return false;
    }

    @Override
    public IImageLoaderService newInstance() {
        return new GlideImageLoaderService();
    }

    @Override
    public String getApiName() {
        return "com.bytedance.ttgame.tob.common.host.base.api.glide.IImageLoaderService";
    }

    @Override
    public String getImplName() {
        return "com.bytedance.ttgame.tob.common.plugin.base.impl.glide.GlideImageLoaderService";
    }
}
