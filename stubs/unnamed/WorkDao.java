/* Stand-in for WorkManager's WorkSpecDao (renamed): reads and sets a work item's row in the workspec table. */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public class WorkDao {
    public final Object database;

    public WorkDao(Object database) {
        this.database = database;
    }

    public WorkState getState(String id) {
        return (WorkState) DatabaseQueries.query(database, true, false, (ConfigAction) connection -> {
            try (SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT state FROM workspec WHERE id=?")) {
                statement.bindText(1, id);
                // A stored state outside 0 to 5 throws ArrayIndexOutOfBoundsException in this
                // stub, whereas WorkManager's state converter throws IllegalArgumentException.
                return statement.step() ? WorkState.values()[(int) statement.getLong(0)] : null;
            }
        });
    }

    public void setState(WorkState state, String id) {
        update("UPDATE workspec SET state=? WHERE id=?", state.ordinal(), id);
    }

    public void setStatusCode(int stopReason, String id) {
        update("UPDATE workspec SET stop_reason=? WHERE id=?", stopReason, id);
    }

    private void update(String sql, long value, String id) {
        DatabaseQueries.perform(database, false, true, (ConfigAction) connection -> {
            try (SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql)) {
                statement.bindLong(1, value);
                statement.bindText(2, id);
                statement.step();
            }
            return null;
        });
    }
}
