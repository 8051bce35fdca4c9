/*
 * One write of the round archive, run with the database connection: kind 7 inserts the round's
 * snapshot row and returns its id, kind 6 inserts the round's copied batch records (round id in
 * sourceTeamId), kind 4 runs a DELETE ... IN (?, ...) with the given ids.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

/**
 * How first and second are read depends on kind. Kind 7 needs an ArchiveRecord in second, and kind
 * 6 needs a list of ProductBatchPayload in second. The default case needs SQL text in first and a
 * list of numeric ids in second.
 */
public final class DaoOperation implements ConfigAction {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DaoOperation(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        SQLiteStatement st;
        switch (kind) {
            case 7: {
                ArchiveRecord r = (ArchiveRecord) second;
                st = c.prepare("INSERT INTO product_batch_round_snapshots (round_id, scope_type, team_id, label, created_at, "
                        + "record_count, source, cloud_snapshot_id, boundary_ms) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
                try {
                    // The explicit binds after this helper continue at position 5, after round id,
                    // scope type, team id and label.
                    ProductQuery.bind(st, r.roundId, r.scopeType, r.teamId, r.label);
                    st.bindLong(5, r.createdAt);
                    st.bindLong(6, r.recordCount);
                    DaoCall.bind(st, 7, r.source);
                    DaoCall.bind(st, 8, r.cloudSnapshotId);
                    st.bindLong(9, r.boundaryMs);
                    st.step();
                } finally {
                    st.close();
                }
                // last_insert_rowid is read on the same connection right after the insert, so it
                // gives the id of the snapshot row just written. -1 is returned only when this
                // query yields no row.
                st = c.prepare("SELECT last_insert_rowid()");
                try {
                    return st.step() ? st.getLong(0) : -1L;
                } finally {
                    st.close();
                }
            }
            case 6: {
                st = c.prepare("INSERT INTO product_batch_round_records (round_id, source_local_id, barcode, product_name, "
                        + "manufacture_date, shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, category, "
                        + "save_time, note, is_checked, team_id, uploader_role, uploader_name, version, last_modified_ms, object_id) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                try {
                    for (Object o : (List) second) {
                        ProductBatchPayload p = (ProductBatchPayload) o;
                        // reset and clearBindings start each row from an empty statement, so no
                        // value from the previous row carries over. On the first pass they act on
                        // a fresh statement.
                        st.reset();
                        st.clearBindings();
                        // Parameter 1 is the round id, which is carried in sourceTeamId. Parameter
                        // 2 stores the batch's own local id as source_local_id.
                        ProductQuery.bind(st, p.sourceTeamId);
                        st.bindLong(2, p.id);
                        DaoCall.bind(st, 3, p.barcode);
                        DaoCall.bind(st, 4, p.productName);
                        DaoCall.bind(st, 5, p.manufactureDate);
                        st.bindLong(6, p.shelfLife);
                        DaoCall.bind(st, 7, p.shelfLifeUnit);
                        DaoCall.bind(st, 8, p.expirationDate);
                        DaoCall.bind(st, 9, p.returnable);
                        st.bindLong(10, p.quantity);
                        DaoCall.bind(st, 11, p.area);
                        DaoCall.bind(st, 12, p.category);
                        DaoCall.bind(st, 13, p.saveTime);
                        DaoCall.bind(st, 14, p.note);
                        // The checked flag is stored as the integer 1 or 0.
                        st.bindLong(15, p.checked ? 1 : 0);
                        DaoCall.bind(st, 16, p.teamId);
                        DaoCall.bind(st, 17, p.uploaderRole);
                        DaoCall.bind(st, 18, p.uploaderName);
                        st.bindLong(19, p.version);
                        st.bindLong(20, p.lastModified);
                        DaoCall.bind(st, 21, p.objectId);
                        st.step();
                    }
                } finally {
                    // The statement is closed once after the loop, even when a row fails part way.
                    // An empty list inserts nothing and returns null.
                    st.close();
                }
                return null;
            }
            default: {
                // The SQL in first must have one placeholder per id. For example, with "DELETE
                // FROM t WHERE id IN (?, ?)" and ids [5, 9], 5 is bound at position 1 and 9 at
                // position 2.
                st = c.prepare((String) first);
                try {
                    int i = 1;
                    for (Object id : (List) second) {
                        // Each id may be any Number, and longValue turns Integer and Long alike
                        // into the 64-bit value that is bound.
                        st.bindLong(i++, ((Number) id).longValue());
                    }
                    // A single step runs the whole statement, since it returns no rows. Every kind
                    // other than 6 and 7 reaches this case and returns null.
                    st.step();
                } finally {
                    st.close();
                }
                return null;
            }
        }
    }
}
