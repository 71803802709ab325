/*
 * Bridges a host IWriter into DiskCache.Writer and returns the host writer's result unchanged.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.base.api.glide.cache.IWriter
import java.io.File

class WriterAdapter(writer: IWriter): DiskCache.Writer {

    private val writer: IWriter = writer

    override fun write(file: File): Boolean {
        return writer.write(file)
    }

}
