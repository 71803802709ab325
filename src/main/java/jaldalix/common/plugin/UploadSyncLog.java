package jaldalix.common.plugin;

/**
 * One row of t_upload_synclog: data a business sends up. A cursor of 0 or below means not synced
 * yet; the cursor the server gives marks it synced.
 */
public class UploadSyncLog {
    public long id;
    public long businessId;
    public long syncId;
    public long cursor;
    public byte[] data;
    public String did;
    public String uid;
    public OwnerType bucket;
}
