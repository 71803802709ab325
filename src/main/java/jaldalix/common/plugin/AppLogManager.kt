/*
 * Keeps one shared AppLogDelegate, either set directly or fetched lazily from the HostService, and
 * uses it to send the device id as a header.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.delegate.api.HostService
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.AppLogDelegate
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import java.util.HashMap

object AppLogManager {
  private var appLogDelegate: AppLogDelegate? = null

  @JvmStatic
  fun setAppLogDelegate(appLogDelegate: AppLogDelegate?) {
    this.appLogDelegate = appLogDelegate
  }

  @JvmStatic
  fun getAppLogDelegate(): AppLogDelegate? {
    // The lookup runs only while nothing is cached, and a later setAppLogDelegate call replaces
    // whatever is cached.
    if (appLogDelegate == null) {
      val hostService: HostService = ServiceManager.getService(HostService::class.java)
      appLogDelegate = hostService.getAppLogDelegate()
    }
    return appLogDelegate
  }

  fun init() {
    val deviceInfo: MutableMap<String, String> = HashMap()
    // A missing delegate or device id becomes an empty string.
    deviceInfo["device_id"] = getAppLogDelegate()?.getDid() ?: ""

    getAppLogDelegate()?.setHeaderInfo(deviceInfo)
  }

  // No-op.
  @JvmStatic
  fun warmUp() {
  }
}
