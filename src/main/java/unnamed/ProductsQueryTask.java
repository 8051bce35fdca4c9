/*
 * Queries the product list's batches off the main thread (mode 0: live batches, mode 1: the
 * deleted ones) and on the main thread stores them and runs a filter pass.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.example.hxhapp.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public final class ProductsQueryTask implements Runnable {
    public final byte kind;
    public final ProductsFragment fragment;
    public final int mode;

    public ProductsQueryTask(ProductsFragment fragment, int mode, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        // A detached fragment has no activity: the loading flag is cleared and nothing is queried.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            fragment.isLoading = false;
            return;
        }
        List<BatchRecord> rows;
        try {
            ZipFileRepository dao = AppDatabase.getInstance(activity).getProductBatchDao();
            // Mode 1 reads the history (deleted) rows; any other mode reads the live ones.
            rows = (List<BatchRecord>) (mode == 1 ? dao.getAllHistory() : dao.getAllRecords());
        } catch (Exception e) {
            // On failure the flags are cleared and the spinner hidden on the UI thread; neither
            // the cache nor allProducts changes.
            rows = null;
            Log.e("ProductsQueryTask", "batch query failed", e);
            activity.runOnUiThread(() -> {
                fragment.isLoading = false;
                fragment.loadInProgress = false;
                if (fragment.loadingView != null) {
                    fragment.loadingView.setVisibility(View.GONE);
                }
            });
            return;
        }
        // A null result becomes an empty list; the copy is what gets cached and shown.
        final ArrayList<BatchRecord> loaded = rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        // The key joins mode and row count, e.g. mode 1 with 12 rows gives "1|12"; a later load
        // with the same mode and size replaces that entry.
        final String key = mode + "|" + loaded.size();
        // cacheLock guards sharedCache because this runs off the main thread.
        synchronized (ProductsFragment.cacheLock) {
            ProductsFragment.sharedCache.put(key, loaded);
        }
        activity.runOnUiThread(() -> {
            fragment.isLoading = false;
            fragment.lastLoadedAt = System.currentTimeMillis();
            fragment.lastRequestMode = mode;
            fragment.lastRequestKey = key;
            // Load bookkeeping is recorded even when the view is gone or archive mode is on, but
            // then the rows are not shown and loadInProgress is left unchanged.
            if (fragment.getView() == null || fragment.isArchiveMode()) {
                return;
            }
            fragment.allProducts = loaded;
            fragment.dataLoaded = true;
            if (fragment.loadingView != null) {
                fragment.loadingView.setVisibility(View.GONE);
            }
            fragment.loadInProgress = false;
            // Runs with the fresh allProducts and flags already in place.
            fragment.startLoad();
        });
    }
}
