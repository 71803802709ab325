/*
 * Implements the plugin-context network helpers by forwarding each call to CommonParams or
 * CronetDependAdapterImpl. Each member first offers its arguments to PatchProxy.proxy, along with
 * the shared changeQuickRedirect field and a per-method key string. A non-null result from that
 * call replaces the body: value-returning members cast it to String and return it, and the others
 * return at once. getUrlAfterHandle puts two SDK keys into the caller's map and then follows the
 * same CommonParams.addCommonParams path that addCommonParams uses.
 */
package com.bytedance.ttgame.tob.common.plugin.main

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.base.api.core.IPluginContext
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.volcengine.zeus.transform.ZeusTransformUtils

import jaldalix.common.plugin.CronetDependAdapterImpl
import jaldalix.common.plugin.CommonParams

import java.util.HashMap

internal class NetUtilsImpl : IPluginContext.NetUtils {
    override fun addCommonParamsHandler(handler: IPluginContext.NetUtils.ICommonParamsHandler) {
        var handler = handler
        // The handler is replaced by whatever wrapperContextForParams returns. CommonParams
        // therefore registers that returned object, not necessarily the caller's reference.
        handler = ZeusTransformUtils.wrapperContextForParams(handler, IPluginContext.NetUtils.ICommonParamsHandler::class.java, "jaldalix.plugin.common") as IPluginContext.NetUtils.ICommonParamsHandler
        if (PatchProxy.proxy(arrayOf(handler), this, changeQuickRedirect, false, "795a04bdc642a9455ecc16fcf811bcef") != null) return
        CommonParams.registerCommonParamsHandler(handler)
    }

    override fun addCommonParams(
        url: String,
        isApi: Boolean,
        sdkParams: Map<String, String>?
    ): String {
        var sdkParams = sdkParams
        // No null check is made on sdkParams. It is cast back to Map<String, String>? and handed
        // to CommonParams.addCommonParams as is.
        sdkParams = ZeusTransformUtils.wrapperContextForParams(sdkParams, Map::class.java, "jaldalix.plugin.common") as Map<String, String>?
        val result: PatchProxyResult? = PatchProxy.proxy(
            arrayOf(
                url,
                (if (isApi) 1 else 0).toByte(),
                sdkParams
            ), this, changeQuickRedirect, false, "94ca8adca8ea0541fe2d0c524606e4a4"
        )
        // isApi reached the proxy as a byte, so true was sent as 1 and false as 0. A non-null
        // result skips CommonParams entirely.
        return if (result != null) {
            ZeusTransformUtils.preCheckCast(result.result, String::class.java, "jaldalix.plugin.common") as String
        } else CommonParams.addCommonParams(
            url,
            isApi,
            sdkParams
        )
    }

    /**
     * Nothing is cached: each read either returns the proxy result or calls
     * CommonParams.getCustomParams again.
     */
    override val customParams: String
        get() {
            val result: PatchProxyResult? = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                "742f1c92f49d3e1ccc88441ab5bc4b1a"
            )
            return if (result != null) {
                ZeusTransformUtils.preCheckCast(result.result, String::class.java, "jaldalix.plugin.common") as String
            } else CommonParams.getCustomParams()
        }

    override fun setCronetEnableState(enable: Boolean) {
        if (PatchProxy.proxy(
                arrayOf((if (enable) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                "fd728e3cedda629f8e7efe0d937d838a"
            ) != null
        ) return
        CronetDependAdapterImpl.setCronetEnableState(enable)
    }

    // Adds the SDK version and SDK app id to the caller's parameters before the common parameters are applied.
    override fun getUrlAfterHandle(
        rawUrl: String,
        isApi: Boolean,
        sdkParams: HashMap<String, String>
    ): String {
        val result: PatchProxyResult? = PatchProxy.proxy(
            arrayOf(
                rawUrl,
                (if (isApi) 1 else 0).toByte(),
                sdkParams
            ), this, changeQuickRedirect, false, "6f48a6d97be4ee02c2d973943d5c8dc8"
        )
        if (result != null) {
            return ZeusTransformUtils.preCheckCast(result.result, String::class.java, "jaldalix.plugin.common") as String
        }
        // The keys are written into the caller's own HashMap, so they stay there after the call
        // and overwrite any existing sdk_version or sdk_app_id values. sdk_version takes only the
        // first element of the host version pair.
        sdkParams["sdk_version"] = ServiceManager.getService<ICoreDataService>(
            ICoreDataService::class.java
        ).hostVersion.first
        sdkParams["sdk_app_id"] = "YOUR_SDK_APP_ID"
        return CommonParams.addCommonParams(
            rawUrl,
            isApi,
            sdkParams
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
