/* Saves one chunk of imported batches in the background, each through the DAO's insert. */
package unnamed;

import android.os.AsyncTask;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.ViewBatchesActivity;

import java.util.List;

public final class SaveBatchesTask extends AsyncTask<Void, Void, Integer> {
    public final ViewBatchesActivity activity;
    public final AppDatabase database;
    public final List<ProductBatch> batches;

    public SaveBatchesTask(ViewBatchesActivity activity, AppDatabase database, List<ProductBatch> batches) {
        this.activity = activity;
        this.database = database;
        this.batches = batches;
    }

    @Override
    protected Integer doInBackground(Void... unused) {
        // Runs on the AsyncTask worker thread, which keeps the database calls off the UI thread.
        ProductBatchDao dao = database.productBatchDao();
        // Each batch is inserted by its own call, in list order.
        for (ProductBatch batch : batches) {
            dao.insert(batch);
        }
        // The result is the size of the list, not a count returned by the inserts. For example,
        // three batches give 3.
        return batches.size();
    }
}
