/*
 * The edit screen's buttons: kind 0 goes back, kind 1 saves the fields into a copy of the loaded
 * record, updates it in the database off the main thread, logs the change and closes the screen.
 */
package unnamed;

import android.view.View;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.EditProductActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ButtonClickHandler implements View.OnClickListener {
    public final byte kind;
    public final EditProductActivity activity;

    public ButtonClickHandler(EditProductActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Kind 0 only closes the screen; nothing is saved.
        if (kind == 0) {
            activity.finish();
            return;
        }
        final BatchRecord before = activity.startPerson;
        // The record loads asynchronously; a save tapped before it arrives does nothing.
        if (before == null) {
            return;
        }
        final BatchRecord after = new BatchRecord(
                activity.barcodeInput.getText().toString().trim(),
                activity.productNameInput.getText().toString().trim(),
                activity.productionDateInput.getText().toString().trim(),
                activity.shelfLifeInput.getText().toString().trim(),
                activity.shelfLifeUnitDropdown.getText().toString().trim(),
                activity.expirationDateInput.getText().toString().trim(),
                activity.returnableInput.getText().toString().trim(),
                activity.quantityInput.getText().toString().trim(),
                activity.areaInput.getText().toString().trim(),
                activity.categoryDropdown.getText().toString().trim());
        // Copying the id makes update hit the same row instead of a new one.
        after.setId(before.getId());
        after.setNote(activity.noteInput.getText().toString().trim());
        // Save time, checked state, team, object id, uploader and version are carried over, so
        // editing the visible fields keeps the record's sync and ownership data.
        after.setSaveTime(before.getSaveTime());
        after.setChecked(before.isChecked());
        after.setTeamId(before.getTeamId());
        after.setObjectId(before.getObjectId());
        after.setUploaderName(before.getUploaderName());
        after.setUploaderRole(before.getUploaderRole());
        after.setVersion(before.getVersion());
        // Stamps the time of this local change on the edited copy.
        after.setLocalDirtyAt(System.currentTimeMillis());
        // Set before the write starts, so the activity holds the new record while the update runs.
        activity.endPerson = after;
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            AppDatabase.getInstance(activity).getProductBatchDao().update(after);
            // Logging, the result and finishing wait until the update has returned, so a screen
            // that reloads on RESULT_OK reads the changed row.
            activity.runOnUiThread(() -> {
                activity.logChange(before, after);
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
            });
        });
        // Lets the single submitted task run to the end, then lets the thread stop.
        executor.shutdown();
    }
}
