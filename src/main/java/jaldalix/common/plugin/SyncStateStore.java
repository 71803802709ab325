package jaldalix.common.plugin;

import java.util.Map;
import java.util.TreeMap;

/**
 * The cursors the sync ids have reached, as a controller reports them.
 */
public class SyncStateStore {
    public final Map<Long, Long> cursors;

    SyncStateStore(Map<Long, Long> cursors) {
        this.cursors = cursors;
    }

    public static class Builder {
        private final Map<Long, Long> cursors = new TreeMap<>();

        public Builder put(long syncId, long cursor) {
            cursors.put(syncId, cursor);
            return this;
        }

        public SyncStateStore build() {
            return new SyncStateStore(cursors);
        }
    }
}
