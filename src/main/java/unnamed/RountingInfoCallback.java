/* Stores where a round's snapshot lives in the cloud (kind 1): sets cloud_snapshot_id of the round's snapshot. */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Writes one column with one statement; kind is kept with the action, but invoke runs the same
 * update whatever its value.
 */
public final class RountingInfoCallback implements ConfigAction {
    public final byte kind;
    public final String roundId;
    public final String routingInfo;

    public RountingInfoCallback(byte kind, String roundId, String routingInfo) {
        this.kind = kind;
        this.roundId = roundId;
        this.routingInfo = routingInfo;
    }

    @Override
    public Object invoke(Object connection) {
        // The statement has two placeholders, and bind gets routingInfo then roundId to match
        // their order: the cloud snapshot id first, the round id second.
        SQLiteStatement st = ((SQLiteConnection) connection).prepare("UPDATE product_batch_round_snapshots SET cloud_snapshot_id = ? WHERE round_id = ?");
        try {
            ProductQuery.bind(st, routingInfo, roundId);
            st.step();
        } finally {
            st.close();
        }
        return kotlin.Unit.INSTANCE;
    }
}
