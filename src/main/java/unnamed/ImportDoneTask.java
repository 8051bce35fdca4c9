/* Ends the XLSX import (kind 3): closes the progress dialog, reports success and reloads the list. */
package unnamed;

import com.example.hxhapp.R;
import com.example.hxhapp.ViewBatchesActivity;

public final class ImportDoneTask implements Runnable {
    public final ViewBatchesActivity activity;
    public final Dialog2 dialog;
    public final int imported;
    public final int lastRow;
    public final byte kind;

    public ImportDoneTask(ViewBatchesActivity activity, Dialog2 dialog, int imported, int lastRow, byte kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.imported = imported;
        this.lastRow = lastRow;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The dialog is dismissed before the finishing check, so it closes even when the screen is
        // already going away.
        dialog.dismiss();
        if (!activity.isFinishing()) {
            // Only imported reaches the message. For 12 imported rows the snackbar reads the
            // success text followed by " (12)"; lastRow and kind are not read here.
            SnackbarHelper.show(activity, activity.getString(R.string.batches_import_success) + " (" + imported + ")", false, 0);
            // The list reload runs only on a screen that is not finishing.
            new RecordsLoadTask(activity, (byte) 2).execute();
        }
    }
}
