/*
 * The archive step of RoundRepository.createRound, run inside its transaction: writes the round's
 * snapshot row and a copy of every given batch record into the round tables. A TEAM round with a
 * cutoff then drops the team's deleted batches saved up to the deadline, as an empty cut does.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

public final class ProductPageSyncTask implements Runnable {
    public final RoundRepository repository;
    public final ArchiveRecord round;
    public final List records;
    public final String roundId;
    public final String scope;
    public final long cutoffTime;
    public final List recordIds;
    public final String teamId;
    public final String deadline;

    public ProductPageSyncTask(RoundRepository repository, ArchiveRecord round, List records, String roundId, String scope,
                               long cutoffTime, List recordIds, String teamId, String deadline) {
        this.repository = repository;
        this.round = round;
        this.records = records;
        this.roundId = roundId;
        this.scope = scope;
        this.cutoffTime = cutoffTime;
        this.recordIds = recordIds;
        this.teamId = teamId;
        this.deadline = deadline;
    }

    @Override
    public void run() {
        ZipFileRepository dao = (ZipFileRepository) repository.registry;
        RoomRunner.run(dao.db(), false, true, (ConfigAction) c -> {
            SQLiteConnection conn = (SQLiteConnection) c;
            SQLiteStatement st = conn.prepare("INSERT INTO product_batch_round_snapshots (round_id, scope_type, team_id, label, created_at, "
                    + "record_count, source, cloud_snapshot_id, boundary_ms) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
            try {
                ProductQuery.bind(st, round.roundId, round.scopeType, round.teamId, round.label);
                st.bindLong(5, round.createdAt);
                st.bindLong(6, round.recordCount);
                DaoCall.bind(st, 7, round.source);
                DaoCall.bind(st, 8, round.cloudSnapshotId);
                st.bindLong(9, round.boundaryMs);
                st.step();
            } finally {
                st.close();
            }
            st = conn.prepare("INSERT INTO product_batch_round_records (round_id, source_local_id, barcode, product_name, manufacture_date, "
                    + "shelf_life, shelf_life_unit, expiration_date, returnable, quantity, area, category, save_time, note, is_checked, "
                    + "team_id, uploader_role, uploader_name, version, last_modified_ms, object_id) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            try {
                for (Object o : records) {
                    ProductBatch b = (ProductBatch) o;
                    st.reset();
                    st.clearBindings();
                    DaoCall.bind(st, 1, roundId);
                    st.bindLong(2, b.getId());
                    DaoCall.bind(st, 3, b.getBarcode());
                    DaoCall.bind(st, 4, b.getProductName());
                    DaoCall.bind(st, 5, b.getManufactureDate());
                    st.bindLong(6, b.getShelfLife());
                    DaoCall.bind(st, 7, b.getShelfLifeUnit());
                    DaoCall.bind(st, 8, b.getExpirationDate());
                    DaoCall.bind(st, 9, b.getReturnable());
                    st.bindLong(10, b.getQuantity());
                    DaoCall.bind(st, 11, b.getArea());
                    DaoCall.bind(st, 12, b.getCategory());
                    DaoCall.bind(st, 13, b.getSaveTime());
                    DaoCall.bind(st, 14, b.getNote());
                    st.bindLong(15, b.isChecked() ? 1 : 0);
                    DaoCall.bind(st, 16, b.getTeamId());
                    DaoCall.bind(st, 17, b.getUploaderRole());
                    DaoCall.bind(st, 18, b.getUploaderName());
                    st.bindLong(19, b.getVersion());
                    st.bindLong(20, b.getLastModified() != null ? b.getLastModified().getTime() : 0L);
                    DaoCall.bind(st, 21, b.getObjectId());
                    st.step();
                }
            } finally {
                st.close();
            }
            return null;
        });
        if ("TEAM".equals(scope) && cutoffTime > 0L && deadline != null) {
            new ProductSyncTask(repository, teamId, deadline, (byte) 8).run();
        }
    }
}
