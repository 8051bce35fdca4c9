/*
 * The product_batches DAO that AppDatabase_Impl builds and wires: a ProductBatchDao whose insert
 * and update statement helper arrives as watchEnabledState. It adds the team, object-id and
 * category lookups the callers use under their own names.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class ZipFileRepository extends ProductBatchDao {
    public Object watchEnabledState;

    /* Hands the fields AppDatabase_Impl set under this class's names to the DAO's own. */
    public Object db() {
        if (db == null) db = database;
        if (database == null) database = db;
        if (sharedState2 == null) sharedState2 = watchEnabledState;
        return db;
    }

    @Override public void insert(ProductBatch batch) { db(); super.insert(batch); }

    @Override public long insertAndGetId(ProductBatch batch) { db(); return super.insertAndGetId(batch); }

    @Override public void insertAll(ArrayList list) { db(); super.insertAll(list); }

    @Override public void updateItem(ProductBatch batch) { db(); super.updateItem(batch); }

    @Override public void update(ProductBatch batch) { db(); super.update(batch); }

    @Override public void delete(ProductBatch batch) { db(); super.delete(batch); }

    /* The row with this object id (ProductBatchDao's getItemByName runs the object-id query). */
    @Override public BatchRecord getItemByName(String objectId) { db(); return (BatchRecord) super.getItemByName(objectId); }

    public BatchRecord findByObjectId(String objectId) { return getItemByName(objectId); }

    @Override public BatchRecord getById(long id) { db(); return (BatchRecord) super.getById(id); }

    /* The row with this barcode, production date, expiry date and area, or null. */
    @Override public BatchRecord insertEntry(String barcode, String manufactureDate, String expirationDate, String area) {
        db();
        return (BatchRecord) super.insertEntry(barcode, manufactureDate, expirationDate, area);
    }

    @Override public BatchRecord findExisting(String barcode, String manufactureDate, String expirationDate, String area) {
        db();
        return (BatchRecord) super.findExisting(barcode, manufactureDate, expirationDate, area);
    }

    public List<BatchRecord> getByTeamId(String teamId) {
        return (List<BatchRecord>) RoomRunner.run(db(), true, false, new BatchQuery(teamId, (byte) 22));
    }

    public List<BatchRecord> getBatches(String teamId) { return getByTeamId(teamId); }

    public List getAllForTeam(String teamId) { db(); return getListByName(teamId); }

    /* A page of the team's batches changed after the given time. */
    public List getPageAfter(int offset, long sinceMs, String teamId) { db(); return getPage(offset, sinceMs, teamId); }

    /* Every active batch. */
    public List<BatchRecord> loadAll() { db(); return (List<BatchRecord>) getAllRecords(); }

    public List<String> getAllCategories() {
        return (List<String>) RoomRunner.run(db(), true, false, (ConfigAction) c -> {
            SQLiteStatement st = ((SQLiteConnection) c).prepare(
                    "SELECT DISTINCT category FROM product_batches WHERE is_deleted = 0 AND category IS NOT NULL ORDER BY category");
            try {
                ArrayList<String> out = new ArrayList<>();
                while (st.step()) {
                    out.add(st.getText(0));
                }
                return out;
            } finally {
                st.close();
            }
        });
    }
}
