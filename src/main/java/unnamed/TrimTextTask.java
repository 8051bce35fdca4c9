/*
 * Searches the product batches for the trimmed query (barcode or product name contains it; an
 * empty query lists all) off the main thread and shows the result in the search screen's list.
 */
package unnamed;

import android.os.AsyncTask;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.SearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The filtering runs in doInBackground and only the finished list reaches the activity in
 * onPostExecute.
 */
public final class TrimTextTask extends AsyncTask<String, Void, ArrayList> {
    public final SearchActivity activity;
    public final AppDatabase database;

    public TrimTextTask(SearchActivity activity, AppDatabase database) {
        this.activity = activity;
        this.database = database;
    }

    @Override
    protected ArrayList doInBackground(String... params) {
        // A missing or null argument becomes the empty query, which matches every batch; for
        // example, "  Milk " becomes "milk".
        String query = params.length > 0 && params[0] != null ? params[0].trim().toLowerCase(Locale.ROOT) : "";
        List all = database.getProductBatchDao().getAllRecords();
        ArrayList result = new ArrayList();
        // A null record list gives an empty result, which clears the shown list.
        if (all == null) {
            return result;
        }
        for (Object o : all) {
            ProductBatch batch = (ProductBatch) o;
            String barcode = batch.getBarcode() == null ? "" : batch.getBarcode().toLowerCase(Locale.ROOT);
            String name = batch.getProductName() == null ? "" : batch.getProductName().toLowerCase(Locale.ROOT);
            // Matching is a case-insensitive substring test on either field, so "milk" matches the
            // name "Fresh MILK"; a null barcode or name counts as empty.
            if (query.isEmpty() || barcode.contains(query) || name.contains(query)) {
                result.add(batch);
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(ArrayList result) {
        // Once the activity is finishing, the result is dropped rather than applied to a screen
        // that is closing.
        if (activity.isFinishing()) {
            return;
        }
        // The activity and its adapter share the same list object, and notifyDataSetChanged then
        // redraws the rows.
        activity.items = result;
        activity.adapter.itemsOrFormat = result;
        activity.adapter.notifyDataSetChanged();
    }
}
