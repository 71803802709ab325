@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package jaldalix.common.plugin

import kotlin.internal.PlatformImplementations

// Delegates suppressed-exception handling to the JDK 7+ Throwable API.
internal open class PlatformThrowables : PlatformImplementations() {
    /**
     * Records the second exception on the first through Throwable.addSuppressed.
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
