package jaldalix.common.plugin;

/**
 * The event listener that a sync config may be given.
 */
public interface Logger {
}
