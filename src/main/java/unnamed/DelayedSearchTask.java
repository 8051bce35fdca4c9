/*
 * Looks products up for the entry form off the main thread: mode 0 searches names, mode 1
 * barcodes (both hand their rows to SuggestionUpdateTask on the UI thread), and mode 2 submits a
 * scanned barcode for the exact lookup.
 */
package unnamed;

import com.example.hxhapp.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 2 calls submitBarcode on whatever thread runs this task. Modes 0 and 1 move the database
 * work to TaskExecutor2 and post their results back with runOnUiThread.
 */
public final class DelayedSearchTask implements Runnable {
    public final MainActivity activity;
    public final String query;
    public final byte mode;

    public DelayedSearchTask(MainActivity activity, String query, byte mode) {
        this.activity = activity;
        this.query = query;
        this.mode = mode;
    }

    @Override
    public final void run() {
        if (mode == 2) {
            activity.submitBarcode(query, true);
            return;
        }
        if (mode == 0) {
            TaskExecutor2.getInstance().execute(this::searchNames);
        } else {
            TaskExecutor2.getInstance().execute(this::searchBarcodes);
        }
    }

    /**
     * Reaches the database through ProductDaoImpl, so a productDao of another class throws
     * ClassCastException.
     */
    private Object database() {
        return ((ProductDaoImpl) activity.productDao).database;
    }

    private void searchNames() {
        ArrayList<NameItem> results = new ArrayList<>();
        try {
            // ProductQueryTask kind 11 yields the products for the name query. Each one is wrapped
            // with the query as a NameItem.
            List<Product> products = (List<Product>) DatabaseRunner.run(database(), true, false, new ProductQueryTask(query, (byte) 11));
            for (Product product : products) {
                results.add(new NameItem(new ProductTemplate(product), query));
            }
        } catch (Exception ignored) {
        }
        activity.runOnUiThread(new SuggestionUpdateTask(activity, query, results, (byte) 0));
    }

    private void searchBarcodes() {
        ArrayList<BarcodeItem> results = new ArrayList<>();
        try {
            // Kind 10 lists the matching codes, and then each code gets its own kind 9 lookup, so
            // N codes cost N + 1 database runs. A code without a product gets a null name.
            List<String> codes = (List<String>) DatabaseRunner.run(database(), true, false, new ProductQueryTask(query, (byte) 10));
            for (String code : codes) {
                Product product = (Product) DatabaseRunner.run(database(), true, false, new ProductQueryTask(code, (byte) 9));
                results.add(new BarcodeItem(code, product == null ? null : product.productName, query));
            }
        } catch (Exception ignored) {
        }
        // Kind 1 tells SuggestionUpdateTask that these are barcode rows.
        activity.runOnUiThread(new SuggestionUpdateTask(activity, query, results, (byte) 1));
    }
}
