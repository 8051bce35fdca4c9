/* Stand-in for a WorkManager query (renamed), kind 5: ids of the unfinished work with a unique name. */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public final class e88 implements ConfigAction {
    public final String name;
    public final byte kind;

    public e88(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement st = ((SQLiteConnection) connection).prepare(
                "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
        try {
            st.bindText(1, name);
            ArrayList<String> ids = new ArrayList<>();
            while (st.step()) {
                ids.add(st.getText(0));
            }
            return ids;
        } finally {
            st.close();
        }
    }
}
