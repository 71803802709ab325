/*
 * Cache key wrapping a string. Its bytes in Key.CHARSET feed the digest, and equality and hash
 * depend on the string alone.
 */
package jaldalix.common.plugin

import java.security.MessageDigest

class StringCacheKey(private val key: String): Key {

    override fun updateDiskCacheKey(digest: MessageDigest) {
        digest.update(key.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        return key == (other as? StringCacheKey)?.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

}
