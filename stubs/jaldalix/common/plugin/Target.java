/*
 * Stand-in for the image library: a target that hears the outcome of a request that lists it.
 */
package jaldalix.common.plugin;

public interface Target<T> {
    void onResourceReady(T resource);

    void onLoadFailed(Exception error);
}
