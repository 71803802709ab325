/*
 * Supplies read-only SDK settings: version, debug flag, region, app id and key, channel, product,
 * tags and network type.
 */
package jaldalix.common.plugin

interface SdkConfig {
  fun getSdkVersion(): Int

  fun isDebugMode(): Boolean

  fun getRegion(): String

  fun getAppId(): Int

  fun getAppKey(): String

  fun getChannelId(): Int

  fun getProductId(): Int

  fun getTags(): List<String>

  fun getNetworkType(): Int
}
