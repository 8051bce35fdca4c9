/*
 * A read or cleanup run with the database connection: kind 1 drops a team's deleted batches saved
 * up to a time, kind 3 lists the round snapshots of a scope and team (newest first), kind 14 finds
 * a team member by user id when the member belongs to the given team.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * The kind chosen at construction picks the branch: 14 and 1 are handled first, and any other kind
 * (3 included) falls through to the snapshot listing.
 */
public final class BackupTask implements ConfigAction {
    public final byte kind;
    public final String first;
    public final String second;

    public BackupTask(byte kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        // Kind 14 uses ProductQueryTask kind 19 with first as the user id, then returns the member
        // only when second is non-null and equals its team id; a member of another team, or a null
        // second, gives null.
        if (kind == 14) {
            TeamMember m = (TeamMember) new ProductQueryTask(first, (byte) 19).invoke(connection);
            return m != null && second != null && second.equals(m.getTeamId()) ? m : null;
        }
        if (kind == 1) {
            // Kind 1 binds first as the team id and second as the save_time cutoff, runs the
            // delete in one step and returns null.
            SQLiteStatement st = c.prepare("DELETE FROM product_batches WHERE team_id = ? AND is_deleted = 1 AND save_time <= ?");
            try {
                ProductQuery.bind(st, first, second);
                st.step();
            } finally {
                st.close();
            }
            return null;
        }
        SQLiteStatement st = c.prepare("SELECT * FROM product_batch_round_snapshots WHERE scope_type = ? AND team_id = ? ORDER BY created_at DESC");
        try {
            // A null team id is bound as an empty string, so the query then matches only rows
            // whose team_id is the empty string.
            ProductQuery.bind(st, first, second == null ? "" : second);
            ArrayList<ArchiveRecord> list = new ArrayList<>();
            while (st.step()) {
                ArchiveRecord r = new ArchiveRecord();
                for (int i = 0; i < st.getColumnCount(); i++) {
                    // Each column is read both as text and as a long, whatever its type; NULL
                    // gives null and 0, and only the field matched by column name keeps the
                    // suitable one.
                    String text = st.isNull(i) ? null : st.getText(i);
                    long num = st.isNull(i) ? 0L : st.getLong(i);
                    switch (st.getColumnName(i)) {
                        case "id": r.id = num; break;
                        // Some fields are filled in pairs with the same value (roundId and key,
                        // scopeType and scope, label and title, recordCount and count, boundaryMs
                        // and cutoffMs); unknown columns are ignored.
                        case "round_id": r.roundId = text; r.key = text; break;
                        case "scope_type": r.scopeType = text; r.scope = text; break;
                        case "team_id": r.teamId = text; break;
                        case "label": r.label = text; r.title = text; break;
                        case "created_at": r.createdAt = num; break;
                        case "record_count": r.recordCount = (int) num; r.count = (int) num; break;
                        case "source": r.source = text; break;
                        case "cloud_snapshot_id": r.cloudSnapshotId = text; break;
                        case "boundary_ms": r.boundaryMs = num; r.cutoffMs = num; break;
                        default: break;
                    }
                }
                list.add(r);
            }
            return list;
        } finally {
            st.close();
        }
    }
}
