package jaldalix.common.plugin;

/**
 * A part of the sync engine that the ServiceLocator hands out by its interface.
 */
public interface SyncComponent {
}
