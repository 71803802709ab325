/*
 * Stand-in for the relocated persistence library's database: a subclass names its file and the
 * statements that create its tables, and it runs on Android's SQLite (SQLiteOpenHelper). Only the
 * members the DAOs call: transactions, compiled statements and queries with bound arguments.
 */
package jaldalix.android.arch.persistence.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import jaldalix.android.arch.persistence.db.SupportSQLiteStatement;

public abstract class RoomDatabase {
    private final SQLiteOpenHelper helper;

    protected RoomDatabase(Context context, String name, int version, final String... createStatements) {
        helper = new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String statement : createStatements) {
                    db.execSQL(statement);
                }
            }

            // A version change leaves the tables as they were in this stub, while Room runs the
            // matching migrations or throws IllegalStateException when none is found.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    public void beginTransaction() {
        db().beginTransaction();
    }

    public void setTransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    public void endTransaction() {
        db().endTransaction();
    }

    public void close() {
        helper.close();
    }

    /**
     * This stub runs the query on any thread, while Room's query throws on the main thread unless
     * main-thread queries were allowed.
     */
    public Cursor query(final RoomSQLiteQuery query) {
        return db().rawQueryWithFactory((database, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.getSql(), null, null);
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        final SQLiteStatement statement = db().compileStatement(sql);
        return new SupportSQLiteStatement() {
            public void bindNull(int index) {
                statement.bindNull(index);
            }

            public void bindLong(int index, long value) {
                statement.bindLong(index, value);
            }

            public void bindString(int index, String value) {
                statement.bindString(index, value);
            }

            public void bindBlob(int index, byte[] value) {
                statement.bindBlob(index, value);
            }

            public int executeUpdateDelete() {
                return statement.executeUpdateDelete();
            }

            public long executeInsert() {
                return statement.executeInsert();
            }
        };
    }
}
