package jaldalix.common.plugin;

/**
 * The dispatcher that SyncTrackerImpl is built with.
 */
public interface MessageDispatcherFactory extends MessageDispatcher {
}
