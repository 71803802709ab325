/*
 * Stand-in for the image library (not served): the disk cache strategies under the short names that the loader service reads (pX keeps nothing on disk).
 */
package jaldalix.common.plugin;

public final class ablj implements Strategy {
    public static final ablj pX = new ablj(false);
    static final ablj DATA = new ablj(true);
    static final ablj RESOURCE = new ablj(false);
    static final ablj ALL = new ablj(true);
    static final ablj AUTOMATIC = new ablj(true);

    private final boolean cachesSource;

    private ablj(boolean cachesSource) {
        this.cachesSource = cachesSource;
    }

    @Override
    public boolean cachesSource() {
        return cachesSource;
    }
}
