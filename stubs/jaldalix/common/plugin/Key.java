/*
 * Stand-in for the image library: a key, which feeds its bytes to the digest that names its cache
 * file; a signature key is kept in the options as it is given.
 */
package jaldalix.common.plugin;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public interface Key {
    Charset CHARSET = StandardCharsets.UTF_8;

    void updateDiskCacheKey(MessageDigest digest);
}
