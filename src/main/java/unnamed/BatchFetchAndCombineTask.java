/* Deletes every product batch off the main thread, then reloads the batch list screen. */
package unnamed;

import android.os.AsyncTask;

import com.example.hxhapp.ViewBatchesActivity;

import java.util.List;

public final class BatchFetchAndCombineTask extends AsyncTask<Void, Void, Void> {
    public final byte kind;
    public final ViewBatchesActivity activity;

    public BatchFetchAndCombineTask(ViewBatchesActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // When getAll returns null there is nothing to delete; otherwise the rows are removed one
        // at a time through delete.
        List all = activity.batchDao.getAll();
        if (all != null) {
            for (Object o : all) {
                activity.batchDao.delete((ProductBatch) o);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // The reload (RecordsLoadTask kind 2) is skipped when the activity is already finishing.
        if (!activity.isFinishing()) {
            new RecordsLoadTask(activity, (byte) 2).execute();
        }
    }
}
