package jaldalix.common.plugin;

/**
 * Sync data as the sync SDK hands it to the app.
 */
public final class SyncMessage {
    private SyncMessage() {
    }

    /**
     * The data of one business that came over the sync channel.
     */
    public static final class SyncRequest {
        public final int business;
        public final byte[] data;

        public SyncRequest(int business, byte[] data) {
            this.business = business;
            this.data = data;
        }

        @Override
        public String toString() {
            return "SyncRequest{business " + business + ", " + data.length + " bytes}";
        }
    }
}
