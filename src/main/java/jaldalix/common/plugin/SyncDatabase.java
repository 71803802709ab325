/*
 * Keeps the sync engine's local store, which has two tables: t_business, keyed by business id, and
 * t_upload_synclog, whose rows get an auto-increment id. The constructor passes schema version 1
 * and a CREATE TABLE IF NOT EXISTS statement for each table. The database then hands out one
 * BusinessDao and one UploadSyncLogStore, both built over itself.
 */
package jaldalix.common.plugin;

import android.content.Context;

import jaldalix.android.arch.persistence.room.RoomDatabase;

/**
 * The sync engine's local store: the tables that BusinessDaoImpl and UploadSyncLogDao read and
 * write, with their columns as those DAOs name them.
 */
public class SyncDatabase extends RoomDatabase {
    public static final String NAME = "bsync.db";

    /**
     * Field initializers run after the superclass constructor returns, so both DAOs get an already
     * constructed database, and the accessors hand out these same instances on every call.
     */
    private final BusinessDao businessDao = new BusinessDaoImpl(this);
    private final UploadSyncLogStore uploadSyncLogStore = new UploadSyncLogDao(this);

    public SyncDatabase(Context context, String name) {
        super(context, name, 1,
                "CREATE TABLE IF NOT EXISTS `t_business` (`business_id` INTEGER NOT NULL, `bucket` INTEGER NOT NULL, "
                        + "`consume_type` INTEGER NOT NULL, PRIMARY KEY(`business_id`))",
                "CREATE TABLE IF NOT EXISTS `t_upload_synclog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`business_id` INTEGER NOT NULL, `sync_id` INTEGER NOT NULL, `cursor` INTEGER NOT NULL, "
                        + "`data` BLOB, `did` TEXT, `uid` TEXT, `bucket` INTEGER NOT NULL)");
    }

    public BusinessDao businessDao() {
        return businessDao;
    }

    public UploadSyncLogStore uploadSyncLogStore() {
        return uploadSyncLogStore;
    }
}
