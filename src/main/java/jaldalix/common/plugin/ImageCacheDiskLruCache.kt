package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.base.api.glide.cache.IWriter
import java.io.File

/**
 * The image loader's cache of files by key, kept by DiskCacheManager.
 */
object ImageCacheDiskLruCache {

    fun getCache(key: String): File? {
        return DiskCacheManager.getCachedFile(key)
    }

    fun put(key: String, writer: IWriter) {
        DiskCacheManager.putWriter(key, writer)
    }

}
