/*
 * Stand-in for the host's plug-in context API: the network helpers that a plug-in offers the host.
 */
package com.bytedance.ttgame.tob.common.host.base.api.core

import java.util.HashMap

interface IPluginContext {
    interface NetUtils {
        fun addCommonParamsHandler(handler: ICommonParamsHandler)

        fun addCommonParams(url: String, isApi: Boolean, sdkParams: Map<String, String>?): String

        val customParams: String

        fun setCronetEnableState(enable: Boolean)

        fun getUrlAfterHandle(rawUrl: String, isApi: Boolean, sdkParams: HashMap<String, String>): String

        /** Gives the host's common parameters for a request. */
        interface ICommonParamsHandler {
            fun getCommonParams(isApi: Boolean): Map<String, String>?
        }
    }
}
