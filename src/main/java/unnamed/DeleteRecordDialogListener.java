/*
 * Confirmed deletion of a list row's record off the main thread, then the row leaves the list:
 * kind 0 a product batch of the search list, kind 1 a stocktake record of the check list (whose
 * record count follows).
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DeleteRecordDialogListener implements DialogInterface.OnClickListener {
    private static final ExecutorService DELETE_EXECUTOR = Executors.newSingleThreadExecutor();
    public final byte kind;
    public final ActionClickListener3 owner;
    public final Object record;

    public DeleteRecordDialogListener(ActionClickListener3 owner, Object record, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            final RecordListAdapter adapter = (RecordListAdapter) owner.target;
            final Activity activity = (Activity) adapter.contextOrOrders;
            DELETE_EXECUTOR.execute(() -> {
                ((ProductBatchDao) adapter.dao).delete((ProductBatch) record);
                activity.runOnUiThread(() -> remove(adapter, (List) adapter.itemsOrFormat));
            });
            return;
        }
        final CheckProductAdapter adapter = (CheckProductAdapter) owner.target;
        final Context context = (Context) adapter.context;
        DELETE_EXECUTOR.execute(() -> {
            new DatabaseCleanupTask(adapter, (StocktakeRecord) record).call();
            // The list's fragment (held by the adapter's ExportCallbacks) drops the record and
            // filters again, so the row leaves and 共 N 条记录 counts one fewer.
            CheckBatchesFragment fragment = ((ExportCallbacks) adapter.priceFormatterOwner).owner;
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(() -> {
                    fragment.allRecords.remove(record);
                    fragment.filterRecords();
                });
            }
        });
    }

    private void remove(androidx.recyclerview.widget.RecyclerView.Adapter adapter, List items) {
        int pos = items == null ? -1 : items.indexOf(record);
        if (pos >= 0) {
            items.remove(pos);
            adapter.notifyItemRemoved(pos);
        }
    }
}
