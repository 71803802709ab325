/*
 * Builds a fixed JSON configuration for network query filtering and returns it as a JSONObject.
 * Under "data" it lists "mac_address" in "L0_params" and defines two filter actions: "encrypt" for
 * the identity-verify path on any host, and "rm" that removes "mac_address" under the "/" prefix.
 * Nothing is cached, so each call rebuilds the whole tree.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import org.json.JSONException
import org.json.JSONObject

object NetActionConfig {

  private const val TAG = "TTNetActionConfig"

  fun readConfig(): JSONObject {
    return try {
      JsonBuilder {
        setEntry("data",
            JsonBuilder {
              setEntry("L0_params", JsonArrayHelper.instance.create("mac_address"))
              setEntry("query_filter_enabled", 1)
              setEntry(
                  "query_filter_actions",
                  JsonArrayHelper.instance.create(
                      JsonBuilder {
                        setEntry("action", "encrypt")
                        setEntry("act_priority", 100)
                        setEntry("param",
                            JsonBuilder {
                              setEntry("host_group", JsonArrayHelper.instance.create("*"))
                              // equal_group names one exact path, unlike the prefix_group used by
                              // the "rm" action below.
                              setEntry("equal_group",
                                  JsonArrayHelper.instance.create("/sdk/usdk/identity/verify/v2"))
                              setEntry("encrypt_body_enabled", 1)
                            })
                      },
                      JsonBuilder {
                        setEntry("action", "rm")
                        setEntry("act_priority", 1002)
                        setEntry("param",
                            JsonBuilder {
                              setEntry("host_group", JsonArrayHelper.instance.create("*"))
                              setEntry("prefix_group", JsonArrayHelper.instance.create("/"))
                              setEntry("remove_list", JsonArrayHelper.instance.create("mac_address"))
                            })
                      }
                  )
              )
            })
        setEntry("message", "success")
      }
    } catch (e: JSONException) {
      ALogger.w(TAG, "read TTNet Action Config Wrong!!!")
      JSONObject()
    }

  }
}
