/*
 * A process-wide, string-keyed disk cache. Each entry point wraps the key in a StringCacheKey and
 * the payload in a matching DiskCache.Writer, so callers never handle DiskCache types. The cache
 * is built once, on first use of the object, under the app's external files directory.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.base.api.glide.cache.IWriter
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import java.io.File

object DiskCacheManager {

    /**
     * 500 MiB (524,288,000 bytes), passed to the cache as its size limit.
     */
    private const val cacheSize = 500 * 1024 * 1024L

    private val cache: DiskCache

    init {
        val context = ServiceManager.getService(ICoreDataService::class.java).appContext
        val cacheDir = context.getExternalFilesDir(null)
        cache = DiskLruCacheWrapper.create(File("$cacheDir/disk_cache/"), cacheSize)
    }

    fun getCachedFile(key: String): File? {
        return cache.get(StringCacheKey(key))
    }

    fun putFile(key: String, file: File) {
        cache.put(StringCacheKey(key), FileCopyWriter(file))
    }

    fun put(key: String, data: ByteArray) {
        cache.put(StringCacheKey(key), ByteArrayWriter(data))
    }

    fun putWriter(key: String, writer: IWriter) {
        cache.put(StringCacheKey(key), WriterAdapter(writer))
    }

    fun delete(key: String) {
        cache.delete(StringCacheKey(key))
    }

}
