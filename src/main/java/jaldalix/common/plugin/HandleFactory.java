package jaldalix.common.plugin;

/**
 * Makes the real handle for a deferred one: the session manager's handle for the request's sync
 * id, with the listeners that were kept on the request.
 */
public final class HandleFactory {
    private HandleFactory() {
    }

    public static SyncHandle create(SessionRequest request) {
        SyncHandle handle = ServiceLocator.get(SessionManager.class).acquire(request);
        for (DataListener listener : request.listeners) {
            handle.addListener(listener);
        }
        return handle;
    }
}
