/*
 * Stand-in for the image library: a disk cache of files by key; a Writer fills the file of a new entry.
 */
package jaldalix.common.plugin;

import java.io.File;

public interface DiskCache {
    File get(Key key);

    void put(Key key, Writer writer);

    void delete(Key key);

    interface Writer {
        boolean write(File file);
    }
}
