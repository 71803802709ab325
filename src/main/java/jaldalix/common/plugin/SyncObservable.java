package jaldalix.common.plugin;

/**
 * Values that the app hands to the sync SDK as they come.
 */
public interface SyncObservable {
    /**
     * Takes each value that the app emits.
     */
    interface Callback<T> {
        void emit(T value);
    }
}
