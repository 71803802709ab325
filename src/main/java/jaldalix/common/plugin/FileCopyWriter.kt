/*
 * Cache writer that copies an existing file into place and passes on the copy result.
 */
package jaldalix.common.plugin

import com.bytedance.common.utility.io.IOUtils
import java.io.File

class FileCopyWriter(private val source: File): DiskCache.Writer {

    override fun write(file: File): Boolean {
        return IOUtils.copyFile(source, file)
    }

}
