/*
 * Buttons of the batch operation screen: kind 1 deletes the selected records after a confirm
 * dialog, kind 2 selects all rows, kind 3 inverts the selection.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.BatchOperationActivity;
import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Kind 1 is delete and kind 2 is select all; any other kind inverts the selection.
 */
public final class BatchClickListener implements View.OnClickListener {
    public final byte kind;
    public final BatchOperationActivity activity;

    public BatchClickListener(BatchOperationActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ProductBatchAdapter adapter = activity.adapter;
        switch (kind) {
            case 1: {
                // With nothing selected, delete returns at once and shows no dialog.
                if (adapter.selectedItems.isEmpty()) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.dialog_delete_confirm_title)
                        .setMessage(R.string.dialog_delete_confirm_message)
                        .setNegativeButton(R.string.dialog_btn_cancel, null)
                        .setPositiveButton(R.string.misc_delete, (d, w) -> deleteSelected())
                        .show();
                return;
            }
            case 2:
                adapter.selectAll();
                return;
            default: {
                // The rows not yet selected are gathered before the selection is cleared, because
                // clearing first would make every row read as unselected during the loop.
                ArrayList inverted = new ArrayList();
                for (Object o : adapter.items) {
                    if (!adapter.isSelected((ProductBatch) o)) {
                        inverted.add(o);
                    }
                }
                adapter.selectedItems.clear();
                adapter.selectedItems.addAll(inverted);
                adapter.notifyDataSetChanged();
                // updateSelectionState runs after the list redraw so that the screen's selection
                // display matches the new set.
                activity.updateSelectionState();
            }
        }
    }

    // Deletes off the main thread; team records are reported apart from local ones.
    private void deleteSelected() {
        // The selection is copied before the background work starts, so later changes to the
        // adapter's selection do not affect the delete loop.
        final ArrayList<ProductBatch> selected = new ArrayList<>(activity.adapter.selectedItems);
        final Context context = activity.getApplicationContext();
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            boolean team = false;
            ProductBatchDao dao = AppDatabase.getInstance(context).getProductBatchDao();
            for (ProductBatch batch : selected) {
                // The flag becomes true if any deleted batch has a non-blank team id, and it is
                // passed on to BatchDeleteTask.
                if (batch.getTeamId() != null && !batch.getTeamId().trim().isEmpty()) {
                    team = true;
                }
                dao.delete(batch);
            }
            final boolean syncedTeam = team;
            activity.runOnUiThread(new BatchDeleteTask(activity, activity, syncedTeam, false));
        });
        // shutdown lets the one queued delete finish and then ends the thread; each confirmed
        // delete gets a new executor.
        executor.shutdown();
    }
}
