/*
 * Pairs an InitInterceptor with a priority and keeps every registered pair in one shared list,
 * sorted from highest to lowest priority. Each registration is logged and then inserted into that
 * list. initWrapperIterator walks the list in this order, so callers see higher priorities first.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.base.api.core.InitInterceptor
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import java.util.LinkedList

class InitInterceptorWrapper(interceptor: InitInterceptor, priority: Int) {

  val interceptor: InitInterceptor = interceptor

  val priority: Int = priority

  companion object Registry {
    private const val TAG = "InitInterceptorWrapper"

    private val initWrappers: LinkedList<InitInterceptorWrapper> = LinkedList()

    fun registerInitInterceptorWithPriority(interceptor: InitInterceptor, priority: Int) {
      ALogger.d(TAG, "[osdk_init]registerInitInterceptorWithPriority $interceptor, priority = $priority")

      insertByPriority(InitInterceptorWrapper(interceptor, priority))
    }

    fun initWrapperIterator(): Iterator<InitInterceptorWrapper> {
      return initWrappers.iterator()
    }

    // Keeps the list ordered by descending priority; equal priorities keep registration order.
    private fun insertByPriority(initInterceptorWrapper: InitInterceptorWrapper) {
      var insert = false
      // The new entry goes before the first entry with a lower priority. For example, adding 3 to
      // the list 5,3,3 gives 5,3,3,3, and adding 4 gives 5,4,3,3.
      for (it in initWrappers) {
        if (initInterceptorWrapper.priority > it.priority) {
          insert = true
          initWrappers.add(initWrappers.indexOf(it), initInterceptorWrapper)
          break
        }
      }

      if (!insert) {
        initWrappers.add(initInterceptorWrapper)
      }
    }
  }
}
