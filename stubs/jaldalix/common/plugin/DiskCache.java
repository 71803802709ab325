/*
 * Stand-in for the image library (not served): a disk cache of files by key; a Writer fills the file of a new entry.
 */
package jaldalix.common.plugin;

import java.io.File;

public interface DiskCache {
    File get(CacheKey key);

    void put(CacheKey key, Writer writer);

    void delete(CacheKey key);

    interface Writer {
        boolean write(File file);
    }
}
