package jaldalix.common.plugin;

/**
 * Changes of the network that the sync engine listens to.
 */
public final class NetworkEvents {
    private NetworkEvents() {
    }

    public interface Listener {
        void onChanged(boolean connected);
    }
}
