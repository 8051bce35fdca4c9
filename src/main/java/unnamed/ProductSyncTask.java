/*
 * R8-merged task. For a realtime notification it refreshes local batches from the cloud through
 * ProductSyncManager: kind 0 and 3 one batch by object id (new or changed), kind 2 the team's
 * batches with a barcode. For a TEAM round cut with nothing to archive (kind 8, run inside the
 * database transaction) it drops the team's deleted rows saved before the deadline. As a
 * coroutine of the Compose archive screen (kind 2 with a record) it stores the edited batch and
 * reloads the lists.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function2;

public final class ProductSyncTask implements Runnable, Function2<Object, Object, Object> {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final byte kind;

    public ProductSyncTask(Object owner, Object first, Object second, byte kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            RoundRepository repository = (RoundRepository) owner;
            ZipFileRepository dao = (ZipFileRepository) repository.registry;
            RoomRunner.run(dao.db(), false, true, (ConfigAction) c -> {
                SQLiteStatement st = ((SQLiteConnection) c).prepare(
                        "DELETE FROM product_batches WHERE team_id = ? AND is_deleted = 1 AND save_time <= ?");
                try {
                    ProductQuery.bind(st, (String) first, (String) second);
                    st.step();
                } finally {
                    st.close();
                }
                return null;
            });
            return;
        }
        ProductSyncManager manager = (ProductSyncManager) owner;
        if (kind == 2) {
            manager.syncByBarcode((String) first, (String) second);
        } else {
            manager.syncProduct((String) first, (String) second);
        }
    }

    /* Coroutine role: saves the edited batch off the main thread and reloads the lists. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        BatchRecord record = (BatchRecord) owner;
        ProductArchiveViewModel viewModel = (ProductArchiveViewModel) first;
        viewModel.archiveDao.updateItem(record);
        viewModel.refreshBatches();
        return kotlin.Unit.INSTANCE;
    }
}
