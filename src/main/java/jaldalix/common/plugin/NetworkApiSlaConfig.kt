/*
 * Gson-mapped settings for network API monitoring and logging, loaded once from the settings entry
 * named by SETTINGS_NAME. The first read of instance runs ConfigLoader. The parsed object is
 * logged and kept for the process, or a default-constructed one if parsing yields null.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsJsonParser
import com.google.gson.annotations.SerializedName

class NetworkApiSlaConfig {
    /**
     * Default list of host suffixes, replaced as a whole when the settings supply white_host.
     */
    @SerializedName("white_host")
    var whiteHost = listOf(".sdkapi.example", ".douyin.com")
        set(value) {
            field = value
        }
    @SerializedName("white_path")
    var whitePath = emptyList<String>()
        set(value) {
            field = value
        }
    @SerializedName("monitor_enable")
    var monitorEnable = false
    @SerializedName("app_log_enable")
    var appLogEnable = true
    @SerializedName("app_log_success")
    var appLogSuccess = true
    @SerializedName("app_log_fail")
    var appLogFail = true
    @SerializedName("app_log_success_sample")
    var appLogSuccessSample = 1
    @SerializedName("app_log_fail_sample")
    var appLogFailSample = 1
    @SerializedName("app_log_extra")
    var appLogExtra = false
    @SerializedName("app_log_extra_fail")
    var appLogExtraFail = true



    companion object {
        private const val SETTINGS_NAME = "network_api_sla_config"
        private const val TAG = "NetworkApiSlaConfig"
        /**
         * Lazy with a function object uses Kotlin's synchronized mode, so concurrent first reads
         * of instance run ConfigLoader only once.
         */
        private val lazyInstance = lazy(ConfigLoader())

        val instance: NetworkApiSlaConfig get() = lazyInstance.value

    }


    /**
     * Lists every field, and supplies the log line written by loadConfig.
     */
    override fun toString(): String {
        return "NetworkApiSlaConfig(whiteHost = $whiteHost, whitePath = $whitePath, monitorEnable = $monitorEnable, appLogEnable = $appLogEnable, appLogSuccess = $appLogSuccess, appLogFail = $appLogFail, appLogSuccessSample = $appLogSuccessSample, appLogFailSample = $appLogFailSample, appLogExtra = $appLogExtra, appLogExtraFail = $appLogExtraFail)"
    }

    /**
     * Implemented as a function object so it can be handed straight to lazy; invoke only delegates
     * to loadConfig.
     */
    class ConfigLoader() : () -> NetworkApiSlaConfig {

        override fun invoke(): NetworkApiSlaConfig {
            return loadConfig()
        }

        // Reads the config from settings, falls back to defaults and logs the result.
        fun loadConfig(): NetworkApiSlaConfig {
            val config = SettingsJsonParser.parse(
                NetworkApiSlaConfig::class.java,
                SETTINGS_NAME
            ) ?: NetworkApiSlaConfig()
            ALogger.i(TAG, config.toString())
            return config
        }

    }


}
