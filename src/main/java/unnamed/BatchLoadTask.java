/* Loads every batch record for the batch operation screen off the main thread, then filters it there. */
package unnamed;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.BatchOperationActivity;

import java.util.ArrayList;
import java.util.List;

public final class BatchLoadTask implements Runnable {
    public final byte kind;
    public final BatchOperationActivity activity;

    public BatchLoadTask(BatchOperationActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        List<BatchRecord> records = AppDatabase.getInstance(activity).getProductBatchDao().loadAll();
        final ArrayList<BatchRecord> list = records != null ? new ArrayList<>(records) : new ArrayList<>();
        activity.runOnUiThread(() -> {
            activity.allProducts = list;
            activity.applyFilters();
        });
    }
}
