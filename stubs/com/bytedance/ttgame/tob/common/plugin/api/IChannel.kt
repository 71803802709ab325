/*
 * Stand-in for the plug-in API that the host calls on this plug-in's start (RealChannel).
 */
package com.bytedance.ttgame.tob.common.plugin.api

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bytedance.ttgame.tob.common.host.base.api.core.IPluginContext
import com.bytedance.ttgame.tob.common.host.base.api.core.InitInterceptor

interface IChannel {
    fun onPrepareSuccess(context: Context)

    fun init(activity: Activity, onSuccess: () -> Unit, onError: (Int?, String?) -> Unit)

    val channelVersion: Pair<String?, Int>?

    val netUtils: IPluginContext.NetUtils?

    fun preInit(activity: Activity, callback: (Boolean?, String?) -> Unit)

    fun registerInitInterceptor(interceptor: InitInterceptor)

    fun registerInitInterceptorWithPriority(interceptor: InitInterceptor, priority: Int)
}
