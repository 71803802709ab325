package jaldalix.common.plugin

private inline fun <T : AutoCloseable, R> T.useCloseable(block: (T) -> R): R {
    // Holds the block's failure so a close error is suppressed into it, not thrown over it.
    var exception: Throwable? = null
    return try {
        block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        closeWithSuppressed(this, exception)
    }
}

// Closes the resource; a failure while closing is attached to the pending exception, if any.
fun closeWithSuppressed(closeable: AutoCloseable?, e: Throwable?) {
    if (closeable != null) {
        // With no pending failure, a close exception propagates as is.
        if (e == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (thr: Throwable) {
                e.addSuppressed(thr)
            }
        }
    }
}
