/*
 * Stand-in for the image library's entry point. One instance per
 * process: it asks the app's module (listed in META-INF/services under AppGlideModule) whether
 * to read modules from the manifest, runs loads on its own threads and fetches URLs with OkHttp.
 * with(context) gives a RequestManager for that context.
 */
package com.bumptech.glide;

import android.content.Context;

import java.util.ServiceLoader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jaldalix.common.plugin.AppGlideModule;
import jaldalix.common.plugin.RequestManager;
import okhttp3.OkHttpClient;

public final class Glide {
    private static Glide glide;

    public final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "image-load");
        thread.setDaemon(true);
        return thread;
    });
    public final OkHttpClient client = new OkHttpClient();
    public final boolean manifestParsing;

    private Glide(AppGlideModule module) {
        manifestParsing = module == null || module.isManifestParsingEnabled();
    }

    public static synchronized Glide get(Context context) {
        if (glide == null) {
            AppGlideModule module = null;
            for (AppGlideModule found : ServiceLoader.load(AppGlideModule.class)) {
                module = found;
            }
            glide = new Glide(module);
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context), context);
    }
}
