/* A WorkSpec query on a connection (kind 3: whether the spec with this id has finished: succeeded, failed or cancelled). */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class WorkSpecQuery implements ConfigAction {
    public final String id;
    public final byte kind;

    public WorkSpecQuery(String id, byte kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement st = ((SQLiteConnection) connection).prepare("SELECT COUNT(*) > 0 FROM workspec WHERE id = ? AND state IN (2, 3, 5)");
        try {
            st.bindText(1, id);
            return st.step() && st.getLong(0) != 0L;
        } finally {
            st.close();
        }
    }
}
