/*
 * Stand-in for the relocated persistence library's shared statement: the subclass gives the SQL,
 * and one compiled statement is reused between acquire and release.
 */
package jaldalix.android.arch.persistence.room;

import jaldalix.android.arch.persistence.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private SupportSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public synchronized SupportSQLiteStatement acquire() {
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(SupportSQLiteStatement released) {
    }
}
