/*
 * Stand-in for the host's lifecycle service base: ServiceManager hands it the start's lifecycle
 * events; a service overrides the ones it needs.
 */
package com.bytedance.ttgame.tob.common.host.base.api.service;

import android.content.Context;

public abstract class AbsLifecycleService {
    public void onApplicationCreate(Context context) {
    }

    public void onPrepare(Context context) {
    }

    public void onInit(Context context) {
    }
}
