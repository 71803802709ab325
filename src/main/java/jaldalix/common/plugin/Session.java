package jaldalix.common.plugin;

/**
 * One sync id's session: its handle, the bucket its data belongs to, the latest payload its
 * requests gave and the cursor of the last data it got.
 */
public class Session {
    private final long syncId;
    private final SyncHandle handle;
    private final OwnerType bucket;
    private volatile byte[] payload;
    private volatile long cursor;

    public Session(SessionRequest request, SyncHandle handle, SessionBuilder builder) {
        this.syncId = request.syncId;
        this.handle = handle;
        this.bucket = builder.bucket;
    }

    public void update(byte[] payload) {
        if (payload != null) {
            this.payload = payload;
        }
    }

    public SyncHandle getHandle() {
        return handle;
    }

    public long getSyncId() {
        return syncId;
    }

    public OwnerType getBucket() {
        return bucket;
    }

    public byte[] getPayload() {
        return payload;
    }

    public long getCursor() {
        return cursor;
    }

    public void setCursor(long cursor) {
        this.cursor = Math.max(this.cursor, cursor);
    }

    /**
     * What every new session starts with: the bucket of its data.
     */
    public static class SessionBuilder {
        final OwnerType bucket;

        public SessionBuilder(OwnerType bucket) {
            this.bucket = bucket;
        }
    }
}
