/*
 * Stores and reads upload sync log rows in the t_upload_synclog table through the Room database
 * handed to the constructor. The constructor builds four reusable SQL helpers: an insert adapter,
 * an update adapter and two shared delete statements. The write methods run these helpers inside a
 * transaction that commits only if no exception escapes. The read methods fill a pooled query,
 * bind its arguments and map each cursor row onto a new UploadSyncLog, turning the stored bucket
 * integer back through DeviceTypeConverter. Rows with cursor at most 0 are read by the unsynced
 * queries, and rows with cursor above 0 by the synced queries and deleteRange.
 */
package jaldalix.common.plugin;

import android.database.Cursor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import jaldalix.android.arch.persistence.db.SupportSQLiteStatement;
import jaldalix.android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import jaldalix.android.arch.persistence.room.EntityInsertionAdapter;
import jaldalix.android.arch.persistence.room.RoomDatabase;
import jaldalix.android.arch.persistence.room.RoomSQLiteQuery;
import jaldalix.android.arch.persistence.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class UploadSyncLogDao implements UploadSyncLogStore{
    /**
     * Passed to every PatchProxy.proxy call in this class; when that call returns a non-null
     * result, the method hands it back and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Database that owns every transaction and query in this class; the four SQL helpers below are
     * all built against it.
     */
    private final RoomDatabase database;

    /**
     * Binds one UploadSyncLog into the INSERT statement; used by insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUploadSyncLog;

    /**
     * Binds a full row plus its id for the WHERE clause of the UPDATE statement; update runs it
     * once per list element.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfUploadSyncLog;

    /**
     * Reusable DELETE by sync id and cursor range; deleteRange acquires it and releases it again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBySyncId;

    /**
     * Reusable DELETE of logs whose business is no longer listed in t_business; used by
     * deleteOrphans.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteWithOrphanBusiness;

    /**
     * Only stores the database and creates the SQL helpers; no statement is executed here.
     */
    public UploadSyncLogDao(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfUploadSyncLog = new EntityInsertionAdapter(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // The column order here fixes bind indexes 1 to 8 in bindLog. nullif(?, 0) sends
                // an id of 0 as NULL rather than the literal 0. OR ABORT makes a constraint clash
                // abort the statement with an error.
                return "INSERT OR ABORT INTO `t_upload_synclog`(`id`,`business_id`,`sync_id`,`cursor`,`data`,`did`,`uid`,`bucket`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // Room calls bind with an untyped value; if PatchProxy handles the call, nothing
                // is bound here.
                if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, "912ad31454788303ba7dfb0012a2a03f") != null) {
                    return;
                }
                // The value is cast to UploadSyncLog before binding, so handing this adapter any
                // other type fails at this point.
                bindLog((SupportSQLiteStatement) ZeusTransformUtils.wrapperContextForParams(stmt, SupportSQLiteStatement.class, "jaldalix.plugin.common"),
                        (UploadSyncLog) ZeusTransformUtils.preCheckCast(value, UploadSyncLog.class, "jaldalix.plugin.common"));
            }

            // Binds the eight fields by position, matching the column list in createQuery; the
            // four long fields are always bound as they are, and the three reference fields fall
            // back to NULL.
            public void bindLog(SupportSQLiteStatement statement, UploadSyncLog value) {
                if (PatchProxy.proxy(new Object[]{statement, value}, this, changeQuickRedirect, false, "3f6802cb4ecba6542ab58d83d5f04393") != null) {
                    return;
                }
                SupportSQLiteStatement stmt = (SupportSQLiteStatement) ZeusTransformUtils.wrapperContextForParams(statement, SupportSQLiteStatement.class, "jaldalix.plugin.common");
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.businessId);
                stmt.bindLong(3, value.syncId);
                stmt.bindLong(4, value.cursor);
                // Binding NULL explicitly for a null data, did or uid keeps a value from an
                // earlier row from staying in the reused statement.
                if (value.data == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindBlob(5, value.data);
                }
                if (value.did == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.did);
                }
                if (value.uid == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.uid);
                }
                // The bucket is stored as the integer from DeviceTypeConverter.toValue; the read
                // methods turn it back with fromValue, so the two conversions must stay inverse.
                stmt.bindLong(8, DeviceTypeConverter.toValue(value.bucket));
            }
        };
        this.__updateAdapterOfUploadSyncLog = new EntityDeletionOrUpdateAdapter(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // Sets all eight columns and matches on the id. bindLog binds the same id to index
                // 1 and index 9, so the key itself never changes. OR REPLACE lets a
                // unique-constraint clash remove the conflicting row instead of failing.
                return "UPDATE OR REPLACE `t_upload_synclog` SET `id` = ?,`business_id` = ?,`sync_id` = ?,`cursor` = ?,`data` = ?,`did` = ?,`uid` = ?,`bucket` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                if (PatchProxy.proxy(new Object[]{stmt, value}, this, changeQuickRedirect, false, "d3d5e23ecb2ece09b2a02d2a825b21fa") != null) {
                    return;
                }
                bindLog((SupportSQLiteStatement) ZeusTransformUtils.wrapperContextForParams(stmt, SupportSQLiteStatement.class, "jaldalix.plugin.common"),
                        (UploadSyncLog) ZeusTransformUtils.preCheckCast(value, UploadSyncLog.class, "jaldalix.plugin.common"));
            }

            public void bindLog(SupportSQLiteStatement statement, UploadSyncLog value) {
                if (PatchProxy.proxy(new Object[]{statement, value}, this, changeQuickRedirect, false, "98e8b10ae414649697280501ebb40707") != null) {
                    return;
                }
                SupportSQLiteStatement stmt = (SupportSQLiteStatement) ZeusTransformUtils.wrapperContextForParams(statement, SupportSQLiteStatement.class, "jaldalix.plugin.common");
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.businessId);
                stmt.bindLong(3, value.syncId);
                stmt.bindLong(4, value.cursor);
                if (value.data == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindBlob(5, value.data);
                }
                if (value.did == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.did);
                }
                if (value.uid == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.uid);
                }
                stmt.bindLong(8, DeviceTypeConverter.toValue(value.bucket));
                // Index 9 is the WHERE id; a log whose id is not in the table updates nothing and
                // adds 0 to the total returned by update.
                stmt.bindLong(9, value.id);
            }
        };
        this.__preparedStmtOfDeleteBySyncId = new SharedSQLiteStatement(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // Deletes only positive cursors up to and including maxCursor for one sync id.
                // With maxCursor 5, cursors 1 to 5 are deleted while 0, negatives and 6 stay.
                // Unsynced rows, which have a cursor of at most 0, are never removed by this
                // statement.
                final String _query = "DELETE FROM t_upload_synclog WHERE sync_id = ? AND cursor > 0 AND cursor <=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteWithOrphanBusiness = new SharedSQLiteStatement(__db) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                // Removes every log whose business_id has no row in t_business; it has no
                // placeholders, so deleteOrphans binds nothing.
                final String _query = "DELETE FROM t_upload_synclog WHERE t_upload_synclog.business_id not in (SELECT distinct business_id from t_business) ";
                return _query;
            }
        };
    }

    /**
     * Inserts one log in its own transaction. If the insert throws, setTransactionSuccessful is
     * skipped, endTransaction rolls the insert back and the exception reaches the caller.
     */
    @Override
    public void insert(final UploadSyncLog log) {
        if (PatchProxy.proxy(new Object[]{log}, this, changeQuickRedirect, false, "e14d14ad3a1b264a6607603931eb4e2f") != null) {
            return;
        }
        database.beginTransaction();
        try {
            __insertionAdapterOfUploadSyncLog.insert(log);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates every log in the list, matched by id, in one transaction, so either all the updates
     * commit or none do. It returns the number of rows changed: three logs with one unknown id
     * return 2.
     */
    @Override
    public int update(final List<UploadSyncLog> logs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{logs}, this, changeQuickRedirect, false, "d4e16d73f6ffd210a33b26f6a3dc97d0");
        if (result != null) {
            return (Integer) result.result;
        }
        final List wrappedLogs = (List) ZeusTransformUtils.wrapperContextForParams(logs, List.class, "jaldalix.plugin.common");
        database.beginTransaction();
        try {
            int _total = 0;
            // _total starts at 0 and takes the count that handleMultiple reports over all
            // elements; an empty list writes nothing and returns 0.
            _total +=
            __updateAdapterOfUploadSyncLog.handleMultiple(wrappedLogs);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes the logs of syncId with a cursor from 1 through maxCursor in one transaction; a
     * maxCursor of 0 or below matches nothing.
     */
    @Override
    public void deleteRange(final long syncId, final long maxCursor) {
        if (PatchProxy.proxy(new Object[]{new Long(syncId), new Long(maxCursor)}, this, changeQuickRedirect, false, "2b6612ba0f297c3536e06f2247631b05") != null) {
            return;
        }
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySyncId.acquire();
        database.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, syncId);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, maxCursor);
            // The deleted-row count from executeUpdateDelete is dropped, so callers cannot tell
            // whether any row matched.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfDeleteBySyncId.release(_stmt);
        }
    }

    /**
     * Runs the orphan delete in its own transaction; logs whose business is still listed in
     * t_business are kept.
     */
    @Override
    public void deleteOrphans() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c8b397ca755c4a4d4dc32c10dc28862e") != null) {
            return;
        }
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWithOrphanBusiness.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            __preparedStmtOfDeleteWithOrphanBusiness.release(_stmt);
        }
    }

    /**
     * Returns up to limit unsynced logs, those with a cursor of at most 0, in ascending id order.
     * A limit of 0 gives an empty list, and a negative limit means no upper bound in SQLite.
     */
    @Override
    public List<UploadSyncLog> queryUnsynced(final int limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(limit)}, this, changeQuickRedirect, false, "805d766407c48b030084c0434c79e1eb");
        if (result != null) {
            return (List<UploadSyncLog>) result.result;
        }
        final String _sql = "SELECT * FROM t_upload_synclog WHERE cursor <= 0 ORDER BY id ASC LIMIT ?";
        // The second argument is the number of placeholders, 1 here, and must match the ? count in
        // _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        // The query runs without a transaction. Both the cursor and the pooled statement are
        // released in finally, including when a column lookup throws.
        final Cursor _cursor = database.query(_statement);
        try {
            // Column indexes are looked up once by name before the loop; getColumnIndexOrThrow
            // fails if a column is missing instead of reading a wrong index.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("business_id");
            final int _cursorIndexOfSyncId = _cursor.getColumnIndexOrThrow("sync_id");
            final int _cursorIndexOfCursor = _cursor.getColumnIndexOrThrow("cursor");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfDid = _cursor.getColumnIndexOrThrow("did");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfBucket = _cursor.getColumnIndexOrThrow("bucket");
            // The list is sized to the row count, so an empty result gives an empty list, never
            // null.
            final List<UploadSyncLog> _result = new ArrayList<UploadSyncLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UploadSyncLog _item;
                _item = new UploadSyncLog();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.businessId = _cursor.getLong(_cursorIndexOfBusinessId);
                _item.syncId = _cursor.getLong(_cursorIndexOfSyncId);
                _item.cursor = _cursor.getLong(_cursorIndexOfCursor);
                // A NULL data, did or uid reads back as null, mirroring the NULL binds in the
                // adapters; a NULL in a numeric column reads back as 0.
                _item.data = _cursor.getBlob(_cursorIndexOfData);
                _item.did = _cursor.getString(_cursorIndexOfDid);
                _item.uid = _cursor.getString(_cursorIndexOfUid);
                // The stored integer goes back through DeviceTypeConverter.fromValue, the inverse
                // of the toValue used when binding.
                _item.bucket = DeviceTypeConverter.fromValue(_cursor.getInt(_cursorIndexOfBucket));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to limit logs of syncId that have a positive cursor, in ascending cursor order;
     * these are the rows deleteRange can remove.
     */
    @Override
    public List<UploadSyncLog> querySynced(final long syncId, final int limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(syncId), new Integer(limit)}, this, changeQuickRedirect, false, "a753d35ce8384b5ec0f8fafc4d1d09da");
        if (result != null) {
            return (List<UploadSyncLog>) result.result;
        }
        final String _sql = "SELECT * FROM t_upload_synclog WHERE cursor > 0 AND sync_id=? ORDER BY cursor ASC LIMIT ?";
        // Two placeholders, bound in SQL order: the sync id at index 1 and the limit at index 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, syncId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("business_id");
            final int _cursorIndexOfSyncId = _cursor.getColumnIndexOrThrow("sync_id");
            final int _cursorIndexOfCursor = _cursor.getColumnIndexOrThrow("cursor");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfDid = _cursor.getColumnIndexOrThrow("did");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfBucket = _cursor.getColumnIndexOrThrow("bucket");
            final List<UploadSyncLog> _result = new ArrayList<UploadSyncLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UploadSyncLog _item;
                _item = new UploadSyncLog();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.businessId = _cursor.getLong(_cursorIndexOfBusinessId);
                _item.syncId = _cursor.getLong(_cursorIndexOfSyncId);
                _item.cursor = _cursor.getLong(_cursorIndexOfCursor);
                _item.data = _cursor.getBlob(_cursorIndexOfData);
                _item.did = _cursor.getString(_cursorIndexOfDid);
                _item.uid = _cursor.getString(_cursorIndexOfUid);
                _item.bucket = DeviceTypeConverter.fromValue(_cursor.getInt(_cursorIndexOfBucket));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Uses the same selection, order and limit as querySynced, so both methods return the same
     * rows for the same arguments.
     */
    @Override
    public List<UploadSyncLog> querySyncedByCursor(final long syncId, final int limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(syncId), new Integer(limit)}, this, changeQuickRedirect, false, "04cc05cae2817c993d670a830d69b6ef");
        if (result != null) {
            return (List<UploadSyncLog>) result.result;
        }
        final String _sql = "SELECT * FROM t_upload_synclog WHERE cursor > 0 and sync_id=? ORDER BY cursor ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, syncId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("business_id");
            final int _cursorIndexOfSyncId = _cursor.getColumnIndexOrThrow("sync_id");
            final int _cursorIndexOfCursor = _cursor.getColumnIndexOrThrow("cursor");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfDid = _cursor.getColumnIndexOrThrow("did");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfBucket = _cursor.getColumnIndexOrThrow("bucket");
            final List<UploadSyncLog> _result = new ArrayList<UploadSyncLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UploadSyncLog _item;
                _item = new UploadSyncLog();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.businessId = _cursor.getLong(_cursorIndexOfBusinessId);
                _item.syncId = _cursor.getLong(_cursorIndexOfSyncId);
                _item.cursor = _cursor.getLong(_cursorIndexOfCursor);
                _item.data = _cursor.getBlob(_cursorIndexOfData);
                _item.did = _cursor.getString(_cursorIndexOfDid);
                _item.uid = _cursor.getString(_cursorIndexOfUid);
                _item.bucket = DeviceTypeConverter.fromValue(_cursor.getInt(_cursorIndexOfBucket));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns unsynced logs for one did and uid whose business_id appears in t_business with the
     * given bucket, in id order. The bucket filter applies to t_business, not to this table's own
     * bucket column, so a log's stored bucket is not checked.
     */
    @Override
    public List<UploadSyncLog> queryUnsyncedByDidUid(final OwnerType bucket, final String did,
            final String uid, final int iLimit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bucket, did, uid, new Integer(iLimit)}, this, changeQuickRedirect, false, "22ba600bcc9bc4c20ebb7a7b65c4995c");
        if (result != null) {
            return (List<UploadSyncLog>) result.result;
        }
        final String _sql = "SELECT * FROM t_upload_synclog WHERE cursor <= 0 and did = ? and uid = ? and business_id in (SELECT distinct business_id from t_business where bucket=?) ORDER BY id ASC LIMIT ?";
        // Four placeholders, bound in SQL order: did, uid, bucket, limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // A null did or uid is bound as NULL. Since did = NULL is never true in SQL, a null
        // argument returns an empty list rather than rows whose did is NULL.
        if (did == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, did);
        }
        _argIndex = 2;
        if (uid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uid);
        }
        _argIndex = 3;
        // The bucket goes through DeviceTypeConverter.toValue to the integer that is compared with
        // t_business.bucket.
        _statement.bindLong(_argIndex, DeviceTypeConverter.toValue(bucket));
        _argIndex = 4;
        _statement.bindLong(_argIndex, iLimit);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("business_id");
            final int _cursorIndexOfSyncId = _cursor.getColumnIndexOrThrow("sync_id");
            final int _cursorIndexOfCursor = _cursor.getColumnIndexOrThrow("cursor");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfDid = _cursor.getColumnIndexOrThrow("did");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfBucket = _cursor.getColumnIndexOrThrow("bucket");
            final List<UploadSyncLog> _result = new ArrayList<UploadSyncLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UploadSyncLog _item;
                _item = new UploadSyncLog();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.businessId = _cursor.getLong(_cursorIndexOfBusinessId);
                _item.syncId = _cursor.getLong(_cursorIndexOfSyncId);
                _item.cursor = _cursor.getLong(_cursorIndexOfCursor);
                _item.data = _cursor.getBlob(_cursorIndexOfData);
                _item.did = _cursor.getString(_cursorIndexOfDid);
                _item.uid = _cursor.getString(_cursorIndexOfUid);
                _item.bucket = DeviceTypeConverter.fromValue(_cursor.getInt(_cursorIndexOfBucket));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as queryUnsyncedByDidUid without the uid condition, so logs of every uid for that did
     * are returned; a null did again yields no rows.
     */
    @Override
    public List<UploadSyncLog> queryUnsyncedByDid(final OwnerType bucket, final String did,
            final int limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bucket, did, new Integer(limit)}, this, changeQuickRedirect, false, "135a083b5a91032b115b6b48194ed815");
        if (result != null) {
            return (List<UploadSyncLog>) result.result;
        }
        final String _sql = "SELECT * FROM t_upload_synclog WHERE cursor <= 0 and did = ? and business_id in (SELECT distinct business_id from t_business where bucket=?) ORDER BY id ASC LIMIT ?";
        // Three placeholders, bound in SQL order: did, bucket, limit.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (did == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, did);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, DeviceTypeConverter.toValue(bucket));
        _argIndex = 3;
        _statement.bindLong(_argIndex, limit);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfBusinessId = _cursor.getColumnIndexOrThrow("business_id");
            final int _cursorIndexOfSyncId = _cursor.getColumnIndexOrThrow("sync_id");
            final int _cursorIndexOfCursor = _cursor.getColumnIndexOrThrow("cursor");
            final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
            final int _cursorIndexOfDid = _cursor.getColumnIndexOrThrow("did");
            final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfBucket = _cursor.getColumnIndexOrThrow("bucket");
            final List<UploadSyncLog> _result = new ArrayList<UploadSyncLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UploadSyncLog _item;
                _item = new UploadSyncLog();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.businessId = _cursor.getLong(_cursorIndexOfBusinessId);
                _item.syncId = _cursor.getLong(_cursorIndexOfSyncId);
                _item.cursor = _cursor.getLong(_cursorIndexOfCursor);
                _item.data = _cursor.getBlob(_cursorIndexOfData);
                _item.did = _cursor.getString(_cursorIndexOfDid);
                _item.uid = _cursor.getString(_cursorIndexOfUid);
                _item.bucket = DeviceTypeConverter.fromValue(_cursor.getInt(_cursorIndexOfBucket));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
