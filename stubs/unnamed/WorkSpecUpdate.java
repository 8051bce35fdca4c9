/*
 * Stand-in for a WorkManager spec write run in a transaction (renamed): kind 1 stores the spec's
 * state, generation, enqueue time and attempt count.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class WorkSpecUpdate implements ConfigAction {
    public final WorkSpecDao dao;
    public final WorkSpec spec;
    public final byte kind;

    public WorkSpecUpdate(WorkSpecDao dao, WorkSpec spec, byte kind) {
        this.dao = dao;
        this.spec = spec;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement st = ((SQLiteConnection) connection).prepare(
                "UPDATE workspec SET state = ?, generation = ?, last_enqueue_time = ?, run_attempt_count = ? WHERE id = ?");
        try {
            st.bindLong(1, spec.state == null ? 0 : spec.state.ordinal());
            st.bindLong(2, spec.generation);
            st.bindLong(3, spec.timestamp);
            st.bindLong(4, spec.attempt);
            st.bindText(5, spec.id);
            st.step();
            return null;
        } finally {
            st.close();
        }
    }
}
