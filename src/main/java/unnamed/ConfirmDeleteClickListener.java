/* The "delete" button of a record list's own confirm dialog: deletes the batch off the main thread and closes the dialog. */
package unnamed;

import android.app.Dialog;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final ActionClickListener3 owner;
    public final ProductBatch batch;
    public final Dialog dialog;

    public ConfirmDeleteClickListener(ActionClickListener3 owner, ProductBatch batch, Dialog dialog) {
        this.owner = owner;
        this.batch = batch;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final RecordAdapter adapter = (RecordAdapter) owner.target;
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> adapter.dao.delete(batch));
        executor.shutdown();
        dialog.dismiss();
    }
}
