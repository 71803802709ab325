/*
 * Stand-in for the image library (not served): a disk cache strategy; whether fetched source data is kept in the disk cache.
 */
package jaldalix.common.plugin;

public interface Strategy {
    boolean cachesSource();
}
