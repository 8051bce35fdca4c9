/*
 * Database block run through RoomDatabase.performBlocking: kind 2 stamps a saved product batch as
 * locally changed (local_dirty_at) at the given time.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DaoBlock implements ConfigAction {
    public final byte kind;
    public final long time;
    public final long id;

    public DaoBlock(byte kind, long time, long id) {
        this.kind = kind;
        this.time = time;
        this.id = id;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
                "UPDATE product_batches SET local_dirty_at = ? WHERE id = ?");
        try {
            statement.bindLong(1, time);
            statement.bindLong(2, id);
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
