/*
 * One page of a team's product_batches rows modified after a time: 500 rows from the offset, in
 * id order.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Ordering by id gives a fixed order, so offsets 0, 500 and 1000 select consecutive pages of up to
 * 500 rows.
 */
public final class PageQuery implements ConfigAction {
    public final int offset;
    public final long after;
    public final String teamId;

    public PageQuery(int offset, long after, String teamId) {
        this.offset = offset;
        this.after = after;
        this.teamId = teamId;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
                "SELECT * FROM product_batches WHERE team_id = ? AND last_modified > ? ORDER BY id ASC LIMIT 500 OFFSET ?");
        try {
            StatementHelper.text(statement, 1, teamId);
            // last_modified must be strictly greater than after, so a row stamped exactly at after
            // is not returned.
            statement.bindLong(2, after);
            statement.bindLong(3, offset);
            return LongArgQuery.readBatches(statement);
        } finally {
            statement.close();
        }
    }
}
