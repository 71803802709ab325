package jaldalix.common.plugin;

/**
 * Asks the server again for the data of every session.
 */
public interface DataRefresher extends SyncComponent {
    void refresh();
}
