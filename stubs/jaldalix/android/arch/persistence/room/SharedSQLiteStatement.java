/*
 * Stand-in for the relocated persistence library's shared statement: the subclass gives the SQL,
 * and one compiled statement is reused between acquire and release; a caller that acquires it
 * while another holds it gets a statement of its own.
 */
package jaldalix.android.arch.persistence.room;

import java.util.concurrent.atomic.AtomicBoolean;

import jaldalix.android.arch.persistence.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private final AtomicBoolean inUse = new AtomicBoolean();
    private volatile SupportSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        if (!inUse.compareAndSet(false, true)) {
            return database.compileStatement(createQuery());
        }
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(SupportSQLiteStatement released) {
        if (released == statement) {
            inUse.set(false);
        }
    }
}
