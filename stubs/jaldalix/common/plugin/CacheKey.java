/*
 * Stand-in for the image library (not served): a cache key, which feeds its bytes to the digest that names its file.
 */
package jaldalix.common.plugin;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDigest(MessageDigest digest);
}
