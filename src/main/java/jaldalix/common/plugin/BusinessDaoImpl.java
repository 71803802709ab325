/*
 * Persists BusinessEntity rows in the t_business table through Room's support SQLite layer. The
 * constructor prepares three reusable statements: an insert-or-replace adapter, a delete adapter
 * keyed on business_id, and a shared delete-by-id statement. Each write runs inside one database
 * transaction, so a failure rolls back every row in that call. Reads run a pooled RoomSQLiteQuery
 * and map each cursor row back to an entity. The bucket and consume_type columns hold ints written
 * by DeviceTypeConverter and IncrementTypeConverter, and reads convert them back with the same
 * classes.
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
import jaldalix.android.arch.persistence.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessDaoImpl implements BusinessDao {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every method uses this instance for transactions and queries, and each adapter and statement
     * is bound to it.
     */
    private final RoomDatabase database;
    /**
     * Deletes by binding only the entity's businessId; its other fields are not consulted.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Compiled once and handed out by acquire(); every use must call release() so the statement
     * can be reused.
     */
    private final SharedSQLiteStatement deleteByIdStatement;
    /**
     * Writes every column of an entity; with OR REPLACE, a row that conflicts on a unique key is
     * overwritten instead of failing the insert.
     */
    private final EntityInsertionAdapter insertAdapter;

    public BusinessDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `t_business`(`business_id`,`bucket`,`consume_type`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                if (PatchProxy.proxy(new Object[]{supportSQLiteStatement, obj}, this, changeQuickRedirect, false, "8c0cca30fd341fb963e4b0082dcf6f4a") != null) {
                    return;
                }
                // The adapter passes a plain Object, which is cast to BusinessEntity here, so an
                // object of any other type fails the cast before anything is bound.
                bindEntity((SupportSQLiteStatement) ZeusTransformUtils.wrapperContextForParams(supportSQLiteStatement, SupportSQLiteStatement.class, "jaldalix.plugin.common"), (BusinessEntity) ZeusTransformUtils.preCheckCast(obj, BusinessEntity.class, "jaldalix.plugin.common"));
            }

            public void bindEntity(SupportSQLiteStatement supportSQLiteStatement, BusinessEntity businessEntity) {
                if (PatchProxy.proxy(new Object[]{supportSQLiteStatement, businessEntity}, this, changeQuickRedirect, false, "bada4a6ec3012d4371dbc2a5e02db7e8") != null) {
                    return;
                }
                SupportSQLiteStatement wrappedStatement = (SupportSQLiteStatement) ZeusTransformUtils.wrapperContextForParams(supportSQLiteStatement, SupportSQLiteStatement.class, "jaldalix.plugin.common");
                // Indexes 1 to 3 must follow the column order in createQuery; swapping them would
                // store values in the wrong columns.
                wrappedStatement.bindLong(1, businessEntity.businessId);
                // The enum is stored as its int code; a null bucket, for example, is written as
                // OwnerType.Device's value.
                wrappedStatement.bindLong(2, DeviceTypeConverter.toValue(businessEntity.bucket));
                // A null consumeType makes IncrementTypeConverter.toValue throw
                // NullPointerException, which aborts the surrounding insert transaction.
                wrappedStatement.bindLong(3, IncrementTypeConverter.toValue(businessEntity.consumeType));
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                return "DELETE FROM `t_business` WHERE `business_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                if (PatchProxy.proxy(new Object[]{supportSQLiteStatement, obj}, this, changeQuickRedirect, false, "92d718c07b45156df6b3a2f9a1c74d69") != null) {
                    return;
                }
                bindEntity((SupportSQLiteStatement) ZeusTransformUtils.wrapperContextForParams(supportSQLiteStatement, SupportSQLiteStatement.class, "jaldalix.plugin.common"), (BusinessEntity) ZeusTransformUtils.preCheckCast(obj, BusinessEntity.class, "jaldalix.plugin.common"));
            }

            public void bindEntity(SupportSQLiteStatement supportSQLiteStatement, BusinessEntity businessEntity) {
                if (PatchProxy.proxy(new Object[]{supportSQLiteStatement, businessEntity}, this, changeQuickRedirect, false, "c58845aaae13a730c381e593bd30166f") != null) {
                    return;
                }
                ((SupportSQLiteStatement) ZeusTransformUtils.wrapperContextForParams(supportSQLiteStatement, SupportSQLiteStatement.class, "jaldalix.plugin.common")).bindLong(1, businessEntity.businessId);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(roomDatabase) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String createQuery() {
                return "DELETE FROM t_business WHERE business_id = ?";
            }
        };
    }

    @Override
    public void insert(BusinessEntity... entities) {
        if (PatchProxy.proxy(new Object[]{entities}, this, changeQuickRedirect, false, "66f36496b94492d8fd7c40e69f71bd3d") != null) {
            return;
        }
        // All entities go through one transaction. If any row throws, setTransactionSuccessful is
        // never reached, and endTransaction rolls every row back.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(BusinessEntity businessEntity) {
        if (PatchProxy.proxy(new Object[]{businessEntity}, this, changeQuickRedirect, false, "c17dd9ddffaff22e574da3556bbd5a4e") != null) {
            return;
        }
        this.database.beginTransaction();
        try {
            // handle binds businessId and runs the DELETE; if no row matches, nothing is deleted
            // and no error is raised.
            this.deleteAdapter.handle(businessEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteById(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, "0b9e7b15be4520a6c4974c3b53a9c5eb") != null) {
            return;
        }
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back even when the update throws.
        SupportSQLiteStatement acquire = this.deleteByIdStatement.acquire();
        this.database.beginTransaction();
        try {
            if (id == null) {
                // A null id binds SQL NULL, and business_id = NULL is never true in SQL, so no row
                // is deleted.
                acquire.bindNull(1);
            } else {
                acquire.bindString(1, id);
            }
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdStatement.release(acquire);
        }
    }

    @Override
    public List<BusinessEntity> getAll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "60379d5c1833012cc99280f54cad599a");
        if (proxy != null) {
            return (List) proxy.result;
        }
        // Takes no bind arguments; the query object comes from a pool and is released in finally.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_business", 0);
        Cursor query = this.database.query(acquire);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // instead of reading the wrong one.
            int idIndex = query.getColumnIndexOrThrow("business_id");
            int bucketIndex = query.getColumnIndexOrThrow("bucket");
            int consumeTypeIndex = query.getColumnIndexOrThrow("consume_type");
            // The list is sized to the row count, so an empty table gives an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                BusinessEntity businessEntity = new BusinessEntity();
                businessEntity.businessId = query.getLong(idIndex);
                // Ints with no known code fall back to OwnerType.Device and
                // ConsumeType.Increment.
                businessEntity.bucket = DeviceTypeConverter.fromValue(query.getInt(bucketIndex));
                businessEntity.consumeType = IncrementTypeConverter.fromValue(query.getInt(consumeTypeIndex));
                arrayList.add(businessEntity);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to its pool whether mapping succeeds or
            // throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<BusinessEntity> findByIds(Long[] ids) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, "5ffaf02831e23788f7c576fe3b8d6d17");
        if (proxy != null) {
            return (List) proxy.result;
        }
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM t_business WHERE business_id IN (");
        int length = ids.length;
        // Adds one placeholder per id: three ids give business_id IN (?,?,?). A null array throws
        // NullPointerException at ids.length above.
        StringUtil.appendPlaceholders(newStringBuilder, length);
        newStringBuilder.append(")");
        // The argument count equals length and must match the number of placeholders bound below.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), length + 0);
        int i = 1;
        for (Long l : ids) {
            // Placeholders are 1-based. A null element binds NULL, which matches no row, and
            // repeated ids still return each matching row once.
            if (l == null) {
                acquire.bindNull(i);
            } else {
                acquire.bindLong(i, l.longValue());
            }
            i++;
        }
        Cursor query = this.database.query(acquire);
        try {
            int idIndex = query.getColumnIndexOrThrow("business_id");
            int bucketIndex = query.getColumnIndexOrThrow("bucket");
            int consumeTypeIndex = query.getColumnIndexOrThrow("consume_type");
            // Rows come back in SQLite's order, not the order of ids, because the query has no
            // ORDER BY.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                BusinessEntity businessEntity = new BusinessEntity();
                businessEntity.businessId = query.getLong(idIndex);
                businessEntity.bucket = DeviceTypeConverter.fromValue(query.getInt(bucketIndex));
                businessEntity.consumeType = IncrementTypeConverter.fromValue(query.getInt(consumeTypeIndex));
                arrayList.add(businessEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
