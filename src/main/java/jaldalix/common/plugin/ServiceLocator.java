package jaldalix.common.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the sync engine's parts find each other: each part is registered under the interface
 * that its callers ask for.
 */
public final class ServiceLocator {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    public static <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }
}
