/*
 * Base of the product catalogue DAO: the database it runs on, the lookup of a product by
 * barcode, the whole catalogue, the bulk insert used by the catalogue imports, and the
 * archived rounds of a scope.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class ProductDaoImpl {
    /**
     * The database handle that every query here passes to RoomRunner.run; the ProductDao subclass
     * uses it directly as well.
     */
    public Object database;

    public ProductDaoImpl(Object database) {
        this.database = database;
    }

    /**
     * Hands the barcode to a ProductQueryTask with kind 9 and casts whatever the run returns to
     * Product.
     */
    public Product findByBarcode(String barcode) {
        return (Product) RoomRunner.run(database, true, false, new ProductQueryTask(barcode, (byte) 9));
    }

    /* Every product of the catalogue, in barcode order. */
    public List<Product> getAllProducts() {
        return (List<Product>) RoomRunner.run(database, true, false, (ConfigAction) c -> {
            SQLiteStatement st = ((SQLiteConnection) c).prepare(
                    "SELECT id, barcode, product_name, shelf_life_days, returnable, category FROM products ORDER BY barcode");
            try {
                List<Product> out = new ArrayList<>();
                while (st.step()) {
                    // The constructor takes the columns in a different order than the SELECT lists
                    // them: barcode (1), shelf_life_days (3), product_name (2), returnable (4),
                    // category (5). Only the text columns are null-checked.
                    Product p = new Product(st.isNull(1) ? null : st.getText(1), (int) st.getLong(3),
                            st.isNull(2) ? null : st.getText(2), st.isNull(4) ? null : st.getText(4),
                            st.isNull(5) ? null : st.getText(5));
                    // The id is not a constructor argument, so it is set afterwards from column 0
                    // and narrowed to int.
                    p.id = (int) st.getLong(0);
                    out.add(p);
                }
                return out;
            } finally {
                st.close();
            }
        });
    }

    /* Inserts the products, replacing an earlier product with the same barcode. */
    public void insertRows(List<Product> products) {
        // The flags passed here are the reverse of those the read methods pass; this is the only
        // writing method in the class.
        RoomRunner.run(database, false, true, (ConfigAction) c -> {
            SQLiteConnection connection = (SQLiteConnection) c;
            for (Product p : products) {
                // The DELETE runs before each INSERT, so earlier rows with that barcode are
                // removed first. If two products in the list share barcode A, the second pass
                // deletes the row the first pass inserted, and only the last one remains. A null
                // barcode binds NULL, and "barcode = NULL" matches no row, so nothing is deleted
                // for it.
                SQLiteStatement delete = connection.prepare("DELETE FROM products WHERE barcode = ?");
                try {
                    ProductQuery.bind(delete, p.barcode);
                    delete.step();
                } finally {
                    delete.close();
                }
                SQLiteStatement insert = connection.prepare(
                        "INSERT INTO products (barcode, product_name, shelf_life_days, returnable, category) VALUES (?, ?, ?, ?, ?)");
                try {
                    // ProductQuery.bind fills placeholders 1 and 2 with the barcode and the name.
                    // The other three positions are bound by explicit index.
                    ProductQuery.bind(insert, p.barcode, p.productName);
                    insert.bindLong(3, p.shelfLifeDays);
                    TeamDao.bind(insert, 4, p.returnable);
                    TeamDao.bind(insert, 5, p.category);
                    insert.step();
                } finally {
                    insert.close();
                }
            }
            // The action has nothing to report, so the run's result is null.
            return null;
        });
    }

    /* Archived rounds (round snapshots) of a scope and owner, newest first. */
    public List<ArchiveRecord> getArchiveRecords(String scopeType, String teamId) {
        return (List<ArchiveRecord>) RoomRunner.run(database, true, false, (ConfigAction) c -> {
            SQLiteStatement st = ((SQLiteConnection) c).prepare(
                    "SELECT * FROM product_batch_round_snapshots WHERE scope_type = ? AND team_id = ? ORDER BY created_at DESC");
            try {
                // Binds the scope to placeholder 1 and the team to placeholder 2, in argument
                // order.
                ProductQuery.bind(st, scopeType, teamId);
                List<ArchiveRecord> out = new ArrayList<>();
                while (st.step()) {
                    ArchiveRecord r = new ArchiveRecord();
                    // SELECT * gives no fixed column order, so columns are matched by name.
                    // Unknown names fall to the default case and are ignored, and absent columns
                    // leave the field's initial value.
                    for (int i = 0; i < st.getColumnCount(); i++) {
                        // The text is read once per column up front; numeric columns ignore it and
                        // read getLong instead.
                        String text = st.isNull(i) ? null : st.getText(i);
                        switch (st.getColumnName(i)) {
                            case "id": r.id = st.getLong(i); break;
                            // Several columns fill two fields with the same value: roundId/key,
                            // scopeType/scope, label/title, recordCount/count and
                            // boundaryMs/cutoffMs. Code reading either name therefore sees the
                            // same data.
                            case "round_id": r.roundId = text; r.key = text; break;
                            case "scope_type": r.scopeType = text; r.scope = text; break;
                            case "team_id": r.teamId = text; break;
                            case "label": r.label = text; r.title = text; break;
                            case "created_at": r.createdAt = st.getLong(i); break;
                            case "record_count": r.recordCount = (int) st.getLong(i); r.count = r.recordCount; break;
                            case "source": r.source = text; break;
                            case "cloud_snapshot_id": r.cloudSnapshotId = text; break;
                            case "boundary_ms": r.boundaryMs = st.getLong(i); r.cutoffMs = r.boundaryMs; break;
                            default: break;
                        }
                    }
                    out.add(r);
                }
                return out;
            } finally {
                st.close();
            }
        });
    }
}
