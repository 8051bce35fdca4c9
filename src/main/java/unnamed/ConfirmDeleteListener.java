/*
 * The delete dialog's confirm button: marks the batch deleted (by whom and when), saves it off the
 * main thread, takes it out of the product list and hands the soft delete to the team (or personal) sync.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.example.hxhapp.AppDatabase;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final ProductListAdapter adapter;
    public final BatchRecord record;

    public ConfirmDeleteListener(ProductListAdapter adapter, BatchRecord record, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Context context = (Context) adapter.contextOrChecked;
        final ProductsFragment fragment = (ProductsFragment) adapter.source;
        record.setDeleted(true);
        record.setDeletedAt(new Date());
        final String operator = PreferencesHelper.getPreferences(context).getString("user_name", "");
        record.setDeletedBy(operator);
        record.setLocalDirtyAt(System.currentTimeMillis());
        fragment.removeProduct(record);
        adapter.removeItem(record);
        fragment.updateEmptyState();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabase.getInstance(context).getProductBatchDao().update(record);
            CallbackRegistry.getInstance(context).trigger();
            if (fragment.syncManager != null) fragment.syncManager.softDeleteBatch(record, operator, record.isChecked());
        });
        executor.shutdown();
    }
}
