/*
 * Stand-in for the relocated persistence library's delete/update adapter: binds each entity onto
 * the subclass's DELETE or UPDATE statement and counts the rows it changes.
 */
package jaldalix.android.arch.persistence.room;

import jaldalix.android.arch.persistence.db.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    protected abstract void bind(SupportSQLiteStatement statement, T entity);

    public final int handle(T entity) {
        SupportSQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }

    public final int handleMultiple(Iterable<T> entities) {
        int changed = 0;
        for (T entity : entities) {
            changed += handle(entity);
        }
        return changed;
    }
}
