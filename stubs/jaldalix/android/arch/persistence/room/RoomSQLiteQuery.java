/*
 * Stand-in for the relocated persistence library's query: SQL with its arguments bound by
 * position, bound again onto Android's SQLiteProgram when RoomDatabase.query runs it.
 */
package jaldalix.android.arch.persistence.room;

import android.database.sqlite.SQLiteProgram;

public final class RoomSQLiteQuery {
    private final String sql;
    private final Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public String getSql() {
        return sql;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                program.bindNull(i + 1);
            } else if (arg instanceof Long) {
                program.bindLong(i + 1, (Long) arg);
            } else {
                program.bindString(i + 1, (String) arg);
            }
        }
    }

    /**
     * This does nothing here, while Room's release returns the query to a shared pool that acquire
     * reuses.
     */
    public void release() {
    }
}
