/* The check screen's import confirmation: the activity whose data import SyncTask2 kind 26 starts. */
package unnamed;

import android.app.Activity;

public final class ImportDialogTask {
    public final Activity activity;

    public ImportDialogTask(Activity activity) {
        this.activity = activity;
    }
}
