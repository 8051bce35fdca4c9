/*
 * A batch-record write run through a database transaction. Kind 16 copies each CatalogUpdateEntry's
 * name and returnable flag onto the live batch records with its barcode, limited to the team when
 * one is given, and returns how many products changed at least one record.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public final class DaoTask implements ConfigAction {
    public final Object dao;
    public final List updates;
    public final String teamId;
    public final byte kind;

    public DaoTask(Object dao, List updates, String teamId, byte kind) {
        this.dao = dao;
        this.updates = updates;
        this.teamId = teamId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        boolean team = teamId != null && !teamId.isEmpty();
        int count = 0;
        for (CatalogUpdateEntry u : (List<CatalogUpdateEntry>) updates) {
            SQLiteStatement st = c.prepare(team
                    ? "UPDATE product_batches SET product_name = ?, returnable = ?, local_dirty_at = ? WHERE barcode = ? AND is_deleted = 0 AND team_id = ?"
                    : "UPDATE product_batches SET product_name = ?, returnable = ?, local_dirty_at = ? WHERE barcode = ? AND is_deleted = 0");
            try {
                DaoCall.bind(st, 1, u.productName);
                DaoCall.bind(st, 2, u.returnable);
                st.bindLong(3, System.currentTimeMillis());
                DaoCall.bind(st, 4, u.barcode);
                if (team) {
                    st.bindText(5, teamId);
                }
                st.step();
            } finally {
                st.close();
            }
            if (ProductQuery.count(c, "SELECT changes()") > 0) {
                count++;
            }
        }
        return count;
    }
}
