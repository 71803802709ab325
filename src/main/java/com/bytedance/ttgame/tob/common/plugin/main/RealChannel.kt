/*
 * Drives the plugin channel's start-up and supplies its version and network helpers. preInit first
 * settles network initialization: it uses the host's TTNetDelegate when that reports success, and
 * NetworkInitializer otherwise. It then walks the interceptors held by InitInterceptorWrapper one
 * at a time and reports the outcome to its callback. onPrepareSuccess prepares networking and then
 * dispatches the application_create and prepare lifecycle events. init starts AppLogManager and
 * dispatches the init event. Every method and property first offers its arguments to
 * PatchProxy.proxy with the shared changeQuickRedirect field, and a non-null result replaces the
 * body.
 */
package com.bytedance.ttgame.tob.common.plugin.main

import android.app.Activity
import android.content.Context
import android.util.Pair

import com.bytedance.ttgame.tob.common.host.base.api.core.IPluginContext
import com.bytedance.ttgame.tob.common.host.base.api.core.InitInterceptor
import com.bytedance.ttgame.tob.common.host.delegate.api.HostService
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.TTNetDelegate
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.common.plugin.api.IChannel
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.volcengine.zeus.transform.ZeusTransformUtils

import jaldalix.common.plugin.AppLogManager
import jaldalix.common.plugin.InitInterceptorWrapper
import jaldalix.common.plugin.NetworkInitializer

class RealChannel : IChannel {

    override fun onPrepareSuccess(context: Context) {
        var context = context
        context = ZeusTransformUtils.wrapperContextForParams(context, Context::class.java, "jaldalix.plugin.common") as Context
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, "3c17483aa600d64f99a17e8dd6b7d482") != null) return
        // Network preparation runs before the lifecycle dispatches. An exception from
        // NetworkInitializer.prepare is not caught in networkPrepareCompCall, so it stops both
        // dispatches below.
        networkPrepareCompCall(context)
        ServiceManager.dispatchLifecycle(context, "application_create", true)
        ServiceManager.dispatchLifecycle(context, "prepare")
    }

    private fun networkPrepareCompCall(context: Context) {
        var context = context
        context = ZeusTransformUtils.wrapperContextForParams(context, Context::class.java, "jaldalix.plugin.common") as Context
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, "723d1f4f0469dbd3e2e0563ed1dfdbae") != null) return
        // This call sits outside the try block, so its failures propagate. Failures in the host
        // lookup or the host's prepare callback are only logged with their message.
        NetworkInitializer.prepare(context)
        try {
            val hostResult = ZeusTransformUtils.preCheckCast(ServiceManager.getService(HostService::class.java), HostService::class.java, "jaldalix.plugin.common") as HostService
            val ttNetDelegate: TTNetDelegate? = hostResult.ttNetDelegate
            // A missing delegate is not treated as an error. The host prepare step is skipped, and
            // the info log still runs.
            if (ttNetDelegate != null) {
                ttNetDelegate.callOutterHostPrepareNetwork()
            }
            ALogger.i(TAG, "networkPrepareCompCall call")
        } catch (throwable: Throwable) {
            ALogger.e(TAG, "networkPrepareCompCall catch throwable=" + throwable.message)
        }
    }

    // Uses the SDK's own network init only when the host did not initialize the network itself.
    private fun networkInitCompCall(activity: Activity) {
        var activity = activity
        activity = ZeusTransformUtils.wrapperContextForParams(activity, Activity::class.java, "jaldalix.plugin.common") as Activity
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, "644664c1a6117d3b56170c1338415fcf") != null) return
        // The flag starts false, so a null delegate or any throwable from the lookup, cast or host
        // call leads to NetworkInitializer.init being called.
        var hasHostInitNetwork = false
        try {
            val hostResult = ZeusTransformUtils.preCheckCast(ServiceManager.getService(HostService::class.java), HostService::class.java, "jaldalix.plugin.common") as HostService
            val ttNetDelegate: TTNetDelegate? = hostResult.ttNetDelegate
            if (ttNetDelegate != null) {
                hasHostInitNetwork = ttNetDelegate.callOutterHostInitNetwork()
            }
            ALogger.i(TAG, "hasHostInitNetwork=$hasHostInitNetwork")
        } catch (throwable: Throwable) {
            ALogger.e(TAG, "hasHostInitNetwork catch throwable=" + throwable.message)
        }
        if (!hasHostInitNetwork) {
            NetworkInitializer.init(ZeusTransformUtils.preCheckCast(activity, Context::class.java, "jaldalix.plugin.common") as Context)
        }
    }

    override fun init(
        activity: Activity,
        onSuccess: Function0<Unit>,
        onError: Function2<Int?, String?, Unit>
    ) {
        var activity = activity
        var onSuccess = onSuccess
        var onError = onError
        activity = ZeusTransformUtils.wrapperContextForParams(activity, Activity::class.java, "jaldalix.plugin.common") as Activity
        onSuccess = ZeusTransformUtils.wrapperContextForParams(onSuccess, Function0::class.java, "jaldalix.plugin.common") as Function0<Unit>
        onError = ZeusTransformUtils.wrapperContextForParams(onError, Function2::class.java, "jaldalix.plugin.common") as Function2<Int?, String?, Unit>
        if (PatchProxy.proxy(arrayOf(activity, onSuccess, onError), this, changeQuickRedirect, false, "2d4c5703f67e4527210de38757ccf012") != null) return
        // onSuccess is invoked inside the try. An Exception thrown by the caller's own success
        // handler is therefore caught too, and onError is then called after onSuccess has already
        // run.
        try {
            ALogger.i(TAG, "[osdk_init]init $activity")
            AppLogManager.init()
            ServiceManager.dispatchLifecycle(
                ZeusTransformUtils.preCheckCast(activity, Context::class.java, "jaldalix.plugin.common") as Context,
                "init"
            )
            onSuccess.invoke()
        } catch (e: Exception) {
            // The failure is reported with code -1 and the exception message, or an empty string
            // when the message is null. Only Exception is caught, so an Error propagates to the
            // caller.
            ALogger.e(TAG, "[osdk_init]init failed", ZeusTransformUtils.preCheckCast(e, Throwable::class.java, "jaldalix.plugin.common") as Throwable)
            onError.invoke(-1, e.message ?: "")
        }
    }

    override val channelVersion: Pair<String?, Int>?
        get() {
            val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "6e73c568a68a486aa114008a805074b6")
            if (result != null) {
                return ZeusTransformUtils.preCheckCast(result.result, Pair::class.java, "jaldalix.plugin.common") as Pair<String?, Int>?
            }
            // A new Pair holding the constant version name and numeric code is built on every
            // read.
            return Pair("2.3.1.0", 23100)
        }
    override val netUtils: IPluginContext.NetUtils?
        get() {
            val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "4b0a2806c3f67be04a60e6b907e4bfb1")
            if (result != null) {
                return ZeusTransformUtils.preCheckCast(result.result, IPluginContext.NetUtils::class.java, "jaldalix.plugin.common") as IPluginContext.NetUtils
            }
            // Each read constructs a new NetUtilsImpl. That class keeps no instance fields, so
            // separate instances behave alike.
            return ZeusTransformUtils.preCheckCast(NetUtilsImpl(), IPluginContext.NetUtils::class.java, "jaldalix.plugin.common") as IPluginContext.NetUtils
        }

    override fun preInit(
        activity: Activity,
        callback: Function2<Boolean?, String?, Unit>
    ) {
        var activity = activity
        var callback = callback
        activity = ZeusTransformUtils.wrapperContextForParams(activity, Activity::class.java, "jaldalix.plugin.common") as Activity
        callback = ZeusTransformUtils.wrapperContextForParams(callback, Function2::class.java, "jaldalix.plugin.common") as Function2<Boolean?, String?, Unit>
        if (PatchProxy.proxy(arrayOf(activity, callback), this, changeQuickRedirect, false, "b4589c890aff2bc60568b7e25223fc06") != null) return
        ALogger.i(TAG, "[osdk_init]preInit $activity")
        // The interceptor chain starts only after networkInitCompCall returns, so interceptors run
        // after the host-or-SDK network decision is made.
        networkInitCompCall(activity)
        val interceptorIterator = InitInterceptorWrapper.initWrapperIterator()
        iterateInitInterceptor(interceptorIterator, activity, callback)
    }

    override fun registerInitInterceptor(interceptor: InitInterceptor) {
        var interceptor = interceptor
        interceptor = ZeusTransformUtils.wrapperContextForParams(interceptor, InitInterceptor::class.java, "jaldalix.plugin.common") as InitInterceptor
        if (PatchProxy.proxy(arrayOf(interceptor), this, changeQuickRedirect, false, "a7e257a718622c5311f55517053f59a8") != null) return
        // Interceptors registered without a priority get 50. The priority variant is called on
        // this object, so its own PatchProxy check runs as well.
        registerInitInterceptorWithPriority(interceptor, 50)
    }

    override fun registerInitInterceptorWithPriority(
        interceptor: InitInterceptor,
        priority: Int
    ) {
        var interceptor = interceptor
        interceptor = ZeusTransformUtils.wrapperContextForParams(interceptor, InitInterceptor::class.java, "jaldalix.plugin.common") as InitInterceptor
        if (PatchProxy.proxy(arrayOf(interceptor, priority), this, changeQuickRedirect, false, "9cc69df8ff869c0d1bba5d271290c7fc") != null) return
        InitInterceptorWrapper.registerInitInterceptorWithPriority(interceptor, priority)
    }

    // Runs the interceptors one after another; the first failure ends the chain and is reported to the callback.
    private fun iterateInitInterceptor(
        iterator: Iterator<InitInterceptorWrapper>,
        activity: Activity,
        callback: Function2<Boolean?, String?, Unit>
    ) {
        var iterator = iterator
        var activity = activity
        var callback = callback
        iterator = ZeusTransformUtils.wrapperContextForParams(iterator, Iterator::class.java, "jaldalix.plugin.common") as Iterator<InitInterceptorWrapper>
        activity = ZeusTransformUtils.wrapperContextForParams(activity, Activity::class.java, "jaldalix.plugin.common") as Activity
        callback = ZeusTransformUtils.wrapperContextForParams(callback, Function2::class.java, "jaldalix.plugin.common") as Function2<Boolean?, String?, Unit>
        if (PatchProxy.proxy(arrayOf(iterator, activity, callback), this, changeQuickRedirect, false, "db0a2c60b7025567658a353e0de69522") != null) return
        // Each level handles one interceptor and recurses from inside that interceptor's
        // completion callback. The next interceptor therefore runs on whatever thread the callback
        // arrives on. If an interceptor never calls back, the chain stalls and the outer callback
        // is never invoked.
        if (iterator.hasNext()) {
            val interceptor = ZeusTransformUtils.preCheckCast(iterator.next(), InitInterceptorWrapper::class.java, "jaldalix.plugin.common") as InitInterceptorWrapper
            ALogger.d(TAG, "[osdk_init]iterateInitInterceptor " + interceptor.interceptor)
            // Example with interceptors A then B: A reporting success starts B, and B reporting
            // (false, "timeout") yields callback(false, "timeout"). If A fails instead, B never
            // runs.
            interceptor.interceptor.intercept(activity) { isSuccess, message ->
                if (isSuccess) {
                    iterateInitInterceptor(iterator, activity, callback)
                } else {
                    callback.invoke(false, message)
                }
            }
        } else {
            // This branch is reached when the iterator is exhausted. With no registered
            // interceptors, that happens immediately, and success is reported with a null message.
            callback.invoke(true, null)
        }
    }

    companion object {
        /**
         * Log tag used by every ALogger call in this class.
         */
        private const val TAG = "RealChannel"

        /**
         * Shared by all instances and passed to every PatchProxy.proxy call in this class. It is
         * null unless assigned elsewhere.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
