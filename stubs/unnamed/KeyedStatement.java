/*
 * Stand-in for a WorkManager progress-DAO write (renamed): kind 28 deletes a work spec's progress.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class KeyedStatement implements ConfigAction {
    public final String id;
    public final byte kind;

    public KeyedStatement(String id, byte kind) {
        this.id = id;
        this.kind = kind;
    }

    /**
     * The kind field is never read: each instance deletes progress rows, whatever kind it holds.
     */
    @Override
    public Object invoke(Object connection) {
        SQLiteStatement st = ((SQLiteConnection) connection).prepare("DELETE FROM WorkProgress WHERE work_spec_id = ?");
        try {
            st.bindText(1, id);
            st.step();
            return null;
        } finally {
            st.close();
        }
    }
}
