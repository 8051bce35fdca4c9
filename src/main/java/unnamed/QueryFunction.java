/* All batches of one team (kind 22), deleted ones included. */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class QueryFunction implements ConfigAction {
    public final String teamId;
    public final byte kind;

    public QueryFunction(String teamId, byte kind) {
        this.teamId = teamId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // kind is not read; teamId is bound as the only parameter and, with no filter on a deleted
        // flag, every batch row of the team comes back, highest id first.
        return ProductQuery.list((SQLiteConnection) connection, "SELECT * FROM product_batches WHERE team_id = ? ORDER BY id DESC", teamId);
    }
}
