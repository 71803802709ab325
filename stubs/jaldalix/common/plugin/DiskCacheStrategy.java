/*
 * Stand-in for the image library: the disk cache strategies; NONE keeps nothing on disk.
 */
package jaldalix.common.plugin;

public final class DiskCacheStrategy {
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy(false);
    static final DiskCacheStrategy DATA = new DiskCacheStrategy(true);
    static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy(false);
    static final DiskCacheStrategy ALL = new DiskCacheStrategy(true);
    static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy(true);

    private final boolean cachesSource;

    private DiskCacheStrategy(boolean cachesSource) {
        this.cachesSource = cachesSource;
    }

    /** Whether fetched source data is kept in the disk cache. */
    public boolean cachesSource() {
        return cachesSource;
    }
}
