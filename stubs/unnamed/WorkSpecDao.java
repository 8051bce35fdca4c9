/*
 * Stand-in for WorkManager's WorkSpecDao (renamed): writes to the WorkSpec table of its database.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public class WorkSpecDao {
    public final Object db;

    public WorkSpecDao(Object db) {
        this.db = db;
    }

    public void updateStartTime(final long startTime, final String id) {
        DatabaseTransaction.run(db, false, true, (ConfigAction) c -> {
            SQLiteStatement st = ((SQLiteConnection) c).prepare("UPDATE workspec SET last_enqueue_time = ? WHERE id = ?");
            try {
                st.bindLong(1, startTime);
                st.bindText(2, id);
                st.step();
                return null;
            } finally {
                st.close();
            }
        });
    }
}
