package jaldalix.common.plugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callbacks of the sync engine: a callback gets each event it was registered for.
 */
public final class SyncCallbacks {
    private static final List<Callback<?>> registered = new CopyOnWriteArrayList<>();

    private SyncCallbacks() {
    }

    public interface Callback<T> {
        void onEvent(T value);
    }

    /**
     * What a listener of the engine's plug-ins has in common.
     */
    public interface ListenerBase {
    }

    public static void register(Callback<?> callback) {
        registered.add(callback);
    }

    /**
     * Hands the value to each registered callback once; the callbacks are then dropped.
     */
    @SuppressWarnings("unchecked")
    public static void deliver(Object value) {
        for (Callback<?> callback : registered) {
            registered.remove(callback);
            ((Callback<Object>) callback).onEvent(value);
        }
    }
}
