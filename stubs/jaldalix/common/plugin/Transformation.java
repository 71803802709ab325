/*
 * Stand-in for the image library: a transformation of a decoded resource to the size that the request asks for.
 */
package jaldalix.common.plugin;

public interface Transformation<T> {
    T transform(T resource, int outWidth, int outHeight);
}
