/* Shows the row the XLSX import has reached. */
package unnamed;

import com.example.hxhapp.ViewBatchesActivity;

public final class ImportRowTask implements Runnable {
    public final ViewBatchesActivity activity;
    public final Dialog2 dialog;
    public final int row;
    public final int lastRow;

    public ImportRowTask(ViewBatchesActivity activity, Dialog2 dialog, int row, int lastRow) {
        this.activity = activity;
        this.dialog = dialog;
        this.row = row;
        this.lastRow = lastRow;
    }

    @Override
    public void run() {
        // The progress bar is moved only while the screen is not finishing. row is an absolute row
        // number against a maximum equal to the sheet's last row, so row 50 of 200 fills a
        // quarter.
        if (!activity.isFinishing()) {
            dialog.setProgress(row);
        }
    }
}
