/*
 * Stand-in for the relocated persistence library's compiled statement: the called members only,
 * handed on to Android's SQLiteStatement by RoomDatabase.compileStatement.
 */
package jaldalix.android.arch.persistence.db;

public interface SupportSQLiteStatement {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    int executeUpdateDelete();

    long executeInsert();
}
