/*
 * Stand-in for the image library: a value that the options keep as it is given; the small engine does not read it.
 */
package jaldalix.common.plugin;

public interface PlaceholderSource {
}
