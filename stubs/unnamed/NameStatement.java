/*
 * Stand-in for a WorkManager tag-DAO write (renamed): kind 11 deletes a work spec's tags.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class NameStatement implements ConfigAction {
    public final String id;
    public final byte kind;

    public NameStatement(String id, byte kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // kind is never read, so every instance runs this one DELETE.
        SQLiteStatement st = ((SQLiteConnection) connection).prepare("DELETE FROM worktag WHERE work_spec_id = ?");
        try {
            st.bindText(1, id);
            st.step();
            return null;
        } finally {
            st.close();
        }
    }
}
