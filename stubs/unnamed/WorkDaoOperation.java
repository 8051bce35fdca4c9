/* Stand-in for a WorkSpecDao statement (renamed); kind 9 adds one to a work item's run attempt count and gives the rows changed. */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class WorkDaoOperation implements ConfigAction {
    public final String workId;
    public final byte kind;

    public WorkDaoOperation(String workId, byte kind) {
        this.workId = workId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection conn = (SQLiteConnection) connection;
        try (SQLiteStatement statement = conn.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?")) {
            statement.bindText(1, workId);
            statement.step();
        }
        try (SQLiteStatement changes = conn.prepare("SELECT changes()")) {
            changes.step();
            return (int) changes.getLong(0);
        }
    }
}
