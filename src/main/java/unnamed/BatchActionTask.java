/* Flips a batch's processed mark, saves it, then shows the new state on the batch operation list. */
package unnamed;

import android.widget.Button;

import com.example.hxhapp.AppDatabase;

/**
 * run saves the change on whatever thread calls it, then posts the list refresh to the UI thread.
 */
public final class BatchActionTask implements Runnable {
    public final byte kind;
    public final ProductBatchAdapter adapter;
    public final ProductBatch batch;
    public final Button button;

    public BatchActionTask(ProductBatchAdapter adapter, ProductBatch batch, Button button, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.batch = batch;
        this.button = button;
    }

    @Override
    public void run() {
        // The mark is flipped on the in-memory batch first, so the update writes the new value and
        // the redrawn row shows it.
        batch.setChecked(!batch.isChecked());
        AppDatabase.getInstance(adapter.activity).getProductBatchDao().update(batch);
        adapter.activity.runOnUiThread(() -> {
            // When the batch is no longer found in the adapter's items, the whole list is redrawn
            // instead of one row.
            int pos = adapter.items.indexOf(batch);
            if (pos >= 0) {
                adapter.notifyItemChanged(pos);
            } else {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
