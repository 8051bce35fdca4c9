/*
 * DAO of the main database built by AppDatabase_Impl (kind 0 for the product DAO, 11 for the team
 * DAO): round snapshot lookups and deletions by owner and round ids, and product matches by
 * keyword and category. The same class also carries the fields that list and menu code read
 * (menuContext, binder, item, container) and the last list stored into it.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class AppDatabaseHolder extends ProductDao {
    public final byte kind;
    /**
     * Both fields hold the constructor's database; the queries in this class run through db.
     */
    public Object db;
    public Object database;
    public Object menuContext;
    public Object binder;
    public Object item;
    public Object container;
    /**
     * The field is volatile, so a list stored by one thread is visible to readers on other
     * threads.
     */
    public volatile List items;

    public AppDatabaseHolder(RoomDatabase database, byte kind) {
        super(database);
        this.db = database;
        this.database = database;
        this.kind = kind;
    }

    /** Round snapshots of one scope and owner, newest first. */
    public List<ArchiveRecord> findByOwner(final String scopeType, final String teamId) {
        // The lambda returns a new ArrayList, empty when no row matches, and the call hands it
        // back cast to the list type.
        return (List<ArchiveRecord>) RoomDatabase.performBlocking(db, true, false, new ConfigAction() {
            @Override
            public Object invoke(Object connection) {
                SQLiteStatement s = ((SQLiteConnection) connection).prepare(
                        "SELECT * FROM product_batch_round_snapshots WHERE scope_type = ? AND team_id = ? ORDER BY created_at DESC");
                try {
                    StatementHelper.text(s, 1, scopeType);
                    StatementHelper.text(s, 2, teamId);
                    // Column indexes are looked up by name once, before stepping through the rows,
                    // and the lookup throws if the table lacks a column.
                    int id = StatementUtil.getColumnIndexOrThrow(s, "id");
                    int roundId = StatementUtil.getColumnIndexOrThrow(s, "round_id");
                    int scope = StatementUtil.getColumnIndexOrThrow(s, "scope_type");
                    int team = StatementUtil.getColumnIndexOrThrow(s, "team_id");
                    int label = StatementUtil.getColumnIndexOrThrow(s, "label");
                    int created = StatementUtil.getColumnIndexOrThrow(s, "created_at");
                    int count = StatementUtil.getColumnIndexOrThrow(s, "record_count");
                    int source = StatementUtil.getColumnIndexOrThrow(s, "source");
                    int cloud = StatementUtil.getColumnIndexOrThrow(s, "cloud_snapshot_id");
                    int boundary = StatementUtil.getColumnIndexOrThrow(s, "boundary_ms");
                    List<ArchiveRecord> list = new ArrayList<ArchiveRecord>();
                    while (s.step()) {
                        ArchiveRecord r = new ArchiveRecord();
                        r.id = s.getLong(id);
                        r.roundId = s.isNull(roundId) ? null : s.getText(roundId);
                        // Several values fill two fields each (roundId and key, scopeType and
                        // scope, label and title, recordCount and count, boundaryMs and cutoffMs),
                        // so code that reads either name sees the same value.
                        r.key = r.roundId;
                        r.scopeType = s.isNull(scope) ? null : s.getText(scope);
                        r.scope = r.scopeType;
                        r.teamId = s.isNull(team) ? null : s.getText(team);
                        r.label = s.isNull(label) ? null : s.getText(label);
                        r.title = r.label;
                        r.createdAt = s.getLong(created);
                        // record_count is read as a long and narrowed to int.
                        r.recordCount = (int) s.getLong(count);
                        r.count = r.recordCount;
                        r.source = s.isNull(source) ? null : s.getText(source);
                        r.cloudSnapshotId = s.isNull(cloud) ? null : s.getText(cloud);
                        r.boundaryMs = s.getLong(boundary);
                        r.cutoffMs = r.boundaryMs;
                        list.add(r);
                    }
                    return list;
                } finally {
                    // The statement is closed in finally, so it is released even when binding or
                    // reading a row throws.
                    s.close();
                }
            }
        });
    }

    /** Deletes the round snapshots with these round ids. */
    public int deleteByIds(List<String> roundIds) {
        // Only the snapshot rows are removed; the records under the same round ids are removed
        // separately through deleteRelatedByIds.
        return deleteIn("DELETE FROM product_batch_round_snapshots WHERE round_id IN (", roundIds);
    }

    /** Deletes the round records that belong to these round ids. */
    public int deleteRelatedByIds(List<String> roundIds) {
        return deleteIn("DELETE FROM product_batch_round_records WHERE round_id IN (", roundIds);
    }

    /**
     * Builds head plus the placeholders from SqlPlaceholders and a closing bracket; the count is
     * the size of ids, or 1 when ids is null.
     */
    private int deleteIn(String head, final List<String> ids) {
        StringBuilder sql = new StringBuilder(head);
        SqlPlaceholders.appendPlaceholders(ids == null ? 1 : ids.size(), sql);
        // The finished SQL is kept in a final local so the lambda below can prepare it.
        final String text = sql.append(")").toString();
        return (Integer) RoomDatabase.performBlocking(db, false, true, new ConfigAction() {
            @Override
            public Object invoke(Object connection) {
                SQLiteStatement s = ((SQLiteConnection) connection).prepare(text);
                try {
                    // The ids are bound from parameter index 1, in list order, to match the
                    // placeholders appended above.
                    PendingListQuery.bindTypes(s, 1, ids);
                    // Whatever write returns is passed back through performBlocking and unboxed as
                    // this method's int result.
                    return PendingListQuery.write((SQLiteConnection) connection, s);
                } finally {
                    s.close();
                }
            }
        });
    }

    /** Products whose name or barcode contains keyword, in the given category ("" for any). */
    public List<Product> findMatches(final String keyword, final String category) {
        return (List<Product>) RoomDatabase.performBlocking(db, true, false, new ConfigAction() {
            @Override
            public Object invoke(Object connection) {
                // keyword and category are each bound twice because each ? is a separate
                // parameter. The '%' wrapping makes LIKE match the keyword anywhere, so keyword
                // "12" matches barcode "6901234". The (? = '' OR category = ?) test lets an empty
                // category match every row.
                SQLiteStatement s = ((SQLiteConnection) connection).prepare(
                        "SELECT * FROM products WHERE (product_name LIKE '%' || ? || '%' OR barcode LIKE '%' || ? || '%') AND (? = '' OR category = ?) ORDER BY product_name");
                try {
                    StatementHelper.text(s, 1, keyword);
                    StatementHelper.text(s, 2, keyword);
                    StatementHelper.text(s, 3, category);
                    StatementHelper.text(s, 4, category);
                    int id = StatementUtil.getColumnIndexOrThrow(s, "id");
                    int barcode = StatementUtil.getColumnIndexOrThrow(s, "barcode");
                    int name = StatementUtil.getColumnIndexOrThrow(s, "product_name");
                    int days = StatementUtil.getColumnIndexOrThrow(s, "shelf_life_days");
                    int returnable = StatementUtil.getColumnIndexOrThrow(s, "returnable");
                    int cat = StatementUtil.getColumnIndexOrThrow(s, "category");
                    List<Product> list = new ArrayList<Product>();
                    while (s.step()) {
                        Product p = new Product();
                        p.id = (int) s.getLong(id);
                        p.barcode = s.isNull(barcode) ? null : s.getText(barcode);
                        p.productName = s.isNull(name) ? null : s.getText(name);
                        // shelf_life_days is read as a long and narrowed to int.
                        p.shelfLifeDays = (int) s.getLong(days);
                        p.returnable = s.isNull(returnable) ? null : s.getText(returnable);
                        p.category = s.isNull(cat) ? null : s.getText(cat);
                        list.add(p);
                    }
                    return list;
                } finally {
                    s.close();
                }
            }
        });
    }

    public void storeItems(List list) {
        this.items = list;
    }

    /**
     * Sets the item field, not items; the list stored by storeItems stays as it was.
     */
    public void publishItems(List list) {
        this.item = list;
    }
}
