/*
 * Stand-in for the host's init interceptor API: a step of preInit that reports success or a
 * failure message through its callback.
 */
package com.bytedance.ttgame.tob.common.host.base.api.core

import android.app.Activity

interface InitInterceptor {
    fun intercept(activity: Activity, callback: (Boolean, String?) -> Unit)
}
