package jaldalix.common.plugin;

/**
 * A plug-in of the sync engine (CompensatorPlugin): started, paused, reset, and told of events.
 */
public interface PluginLifecycle extends SyncComponent {
    void start();

    void pause();

    void reset();

    void dispatchEvent(SyncEvent event);
}
