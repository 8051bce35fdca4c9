/*
 * Database block counting the team's product batches that are not deleted (kind 23).
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class TeamQueryBlock implements ConfigAction {
    public final String teamId;
    public final byte kind;

    public TeamQueryBlock(String teamId, byte kind) {
        this.teamId = teamId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement s = ((SQLiteConnection) connection).prepare(
                "SELECT COUNT(*) FROM product_batches WHERE team_id = ? AND is_deleted = 0");
        try {
            StatementHelper.text(s, 1, teamId);
            // COUNT(*) always yields one row, so the 0 branch is only a guard. The long count is
            // narrowed to int.
            return s.step() ? (int) s.getLong(0) : 0;
        } finally {
            // The finally block closes the statement whether or not binding or stepping throws.
            s.close();
        }
    }
}
