/*
 * Stand-in for the image library: a named option that the options keep with its value; the small engine does not read it.
 */
package jaldalix.common.plugin;

public interface Option<T> {
}
