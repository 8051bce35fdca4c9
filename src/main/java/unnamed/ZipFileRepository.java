/*
 * The product_batches DAO that AppDatabase_Impl builds and wires (database plus the statement
 * helpers). The queries and writes that ProductBatchDao already implements are handed to a
 * ProductBatchDao over the same database and helpers; the team, object-id and category lookups
 * run here through BatchQuery and plain SQL.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public class ZipFileRepository {
    public Object db;
    public Object database;
    public Object zipModel;
    public Object watchEnabledState;
    public Object zipInput;

    public Object db() {
        return db != null ? db : database;
    }

    public ProductBatchDao dao() {
        return new ProductBatchDao(db(), zipModel, watchEnabledState, zipInput);
    }

    public List getAllPending() { return dao().getAllPending(); }

    public List getAllRecords() { return dao().getAllRecords(); }

    public List getAllSettings() { return dao().getAllSettings(); }

    public List getAllHistory() { return dao().getAllHistory(); }

    /* The row with this object id (ProductBatchDao's getItemByName runs the object-id query). */
    public BatchRecord getItemByName(String objectId) { return (BatchRecord) dao().getItemByName(objectId); }

    public BatchRecord findByObjectId(String objectId) { return getItemByName(objectId); }

    public BatchRecord getById(long id) { return (BatchRecord) dao().getById(id); }

    public List getListByName(String teamId) { return dao().getListByName(teamId); }

    public List<BatchRecord> getByTeamId(String teamId) {
        return (List<BatchRecord>) RoomRunner.run(db(), true, false, new BatchQuery(teamId, (byte) 22));
    }

    public List<BatchRecord> getBatches(String teamId) { return getByTeamId(teamId); }

    public List getAllForTeam(String teamId) { return getListByName(teamId); }

    /* A page of the team's batches changed after the given time. */
    public List getPageAfter(int offset, long sinceMs, String teamId) { return dao().getPage(offset, sinceMs, teamId); }

    /* Every active batch. */
    public List<BatchRecord> loadAll() { return (List<BatchRecord>) getAllRecords(); }

    public void insert(ProductBatch batch) { dao().insert(batch); }

    public long insertAndGetId(ProductBatch batch) { return dao().insertAndGetId(batch); }

    public void updateItem(ProductBatch batch) { dao().updateItem(batch); }

    public void update(ProductBatch batch) { dao().updateItem(batch); }

    public void delete(ProductBatch batch) { dao().delete(batch); }

    public void deleteById(long id) { dao().deleteById(id); }

    /* The row with this barcode, production date, expiry date and area, or null. */
    public BatchRecord insertEntry(String barcode, String manufactureDate, String expirationDate, String area) {
        return (BatchRecord) dao().insertEntry(barcode, manufactureDate, expirationDate, area);
    }

    public void updateTimestamp(long id, String deletedBy, java.util.Date when) { dao().updateTimestamp(id, deletedBy, when); }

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
