/*
 * Cache writer that stores a fixed byte array and always reports success.
 */
package jaldalix.common.plugin

import java.io.File

class ByteArrayWriter(private val data: ByteArray): DiskCache.Writer {

    override fun write(file: File): Boolean {
        file.writeBytes(data)
        return true
    }

}
