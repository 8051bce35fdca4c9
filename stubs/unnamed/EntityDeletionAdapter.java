/*
 * Stand-in for Room's EntityDeleteOrUpdateAdapter (renamed in this app): a generated subclass gives
 * the DELETE or UPDATE statement and binds one entity; handle runs it and returns the changed row
 * count. It also carries Room's EntityInsertAdapter calls for the generated adapters built on it.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public abstract class EntityDeletionAdapter {
    public abstract String createQuery();

    public abstract void bind(SQLiteStatement statement, Object entity);

    public final int handle(SQLiteConnection connection, Object entity) {
        if (entity == null) {
            return 0;
        }
        SQLiteStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
        return changes(connection);
    }

    /**
     * Each entity is prepared and bound as its own statement through handle, whereas Room's
     * handleMultiple prepares the statement once and resets it between entities.
     */
    public final int handleMultiple(SQLiteConnection connection, Iterable<?> entities) {
        if (entities == null) {
            return 0;
        }
        int total = 0;
        for (Object entity : entities) {
            total += handle(connection, entity);
        }
        return total;
    }

    public final void insert(SQLiteConnection connection, Object entity) {
        insertAndReturnId(connection, entity);
    }

    public final void insert(SQLiteConnection connection, Iterable<?> entities) {
        if (entities != null) {
            for (Object entity : entities) {
                insertAndReturnId(connection, entity);
            }
        }
    }

    public final long insertAndReturnId(SQLiteConnection connection, Object entity) {
        if (entity == null) {
            return -1L;
        }
        SQLiteStatement statement = connection.prepare(createQuery());
        try {
            bind(statement, entity);
            statement.step();
        } finally {
            statement.close();
        }
        return changes(connection) == 0 ? -1L : lastInsertId(connection);
    }

    public final List<Long> insertAndReturnIdsList(SQLiteConnection connection, Iterable<?> entities) {
        List<Long> ids = new ArrayList<Long>();
        if (entities != null) {
            for (Object entity : entities) {
                ids.add(insertAndReturnId(connection, entity));
            }
        }
        return ids;
    }

    static int changes(SQLiteConnection connection) {
        return (int) single(connection, "SELECT changes()");
    }

    static long lastInsertId(SQLiteConnection connection) {
        return single(connection, "SELECT last_insert_rowid()");
    }

    private static long single(SQLiteConnection connection, String sql) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.step();
            return statement.getLong(0);
        } finally {
            statement.close();
        }
    }
}
