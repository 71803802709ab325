/*
 * Reads the host's core data (package type, environment and cloud flag) through the service
 * registry, and falls back to fixed defaults when the lookup or the call fails. Each getter looks
 * the service up again on every call, and all of them share one debug-log helper for the fallback
 * path.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager

object HostAdapterUtils {

    private const val TAG = "HostAdapterUtils"

    fun getOsdkPkgType(): Int {
        return try {
            val coreDataService: ICoreDataService = ServiceManager.getService(ICoreDataService::class.java)
            coreDataService.getConfig().osdkPkgType
        } catch (e: Throwable) {
            logMissingMethod("getOsdkPkgType", "0")
            0
        }
    }

    fun getEnv(): String {
        return try {
            val coreDataService: ICoreDataService = ServiceManager.getService(ICoreDataService::class.java)
            coreDataService.getEnv()
        } catch (e: Throwable) {
            logMissingMethod("getEnv", "osdk")
            "osdk"
        }
    }

    fun isRunningCloud(): Boolean {
        return try {
            val coreDataService: ICoreDataService = ServiceManager.getService(ICoreDataService::class.java)
            coreDataService.isRunningCloud()
        } catch (e: Throwable) {
            logMissingMethod("isRunningCloud", "false")
            false
        }
    }

    /**
     * This only logs. The text passed in is for the message, and each caller returns its own
     * default separately.
     */
    private fun logMissingMethod(methodName: String, defaultValue: String) {
        ALogger.d(TAG, "call $methodName, but host has not this method, return default value $defaultValue")
    }
}
