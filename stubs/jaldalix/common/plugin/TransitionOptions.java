/*
 * Stand-in for the image library: transition options that a request keeps; the small engine shows results without a transition.
 */
package jaldalix.common.plugin;

public interface TransitionOptions<C, T> {
}
