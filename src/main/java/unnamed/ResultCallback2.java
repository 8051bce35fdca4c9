/*
 * Result handling of the price screen: 0 saves the pending report to the picked document, 1 adds
 * the found product to the order, 8 queries a picked suggestion, 4 and 12 report failures, and 15
 * is the 记录 list's row listener (its fragment builds the order detail).
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class ResultCallback2 implements ActivityResultCallback<Uri>, ValueProducer, ErrorHandler2, Consumer<Object> {
    public final PriceQueryFragment fragment;
    public final byte kind;

    public ResultCallback2(PriceQueryFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Takes the document picked for the export and returns without work when the pick was
     * cancelled (null uri), the helper is missing or no report is pending.
     */
    @Override
    public void onActivityResult(Uri uri) {
        PriceQueryHelper helper = fragment.queryHelper;
        if (uri == null || helper == null || helper.pendingExport == null) return;
        LayoutConfig report = helper.pendingExport;
        // Clearing pendingExport before the background write means a second result for the same
        // pick finds nothing and writes nothing.
        helper.pendingExport = null;
        BackgroundExecutor.EXECUTOR.execute(() -> {
            try {
                // DispatchTask kind 12 runs synchronously on the executor thread; success and
                // failure are both posted back through the main handler so views are touched only
                // there.
                new DispatchTask(fragment, report, uri, (byte) 12).execute();
                BackgroundExecutor.MAIN_HANDLER.post(() -> {
                    // The view is checked again because the fragment may have lost it while the
                    // write ran.
                    if (fragment.getView() != null) {
                        SnackbarHelper2.showSuccess(fragment.requireView(), fragment.getString(R.string.check_export_success));
                    }
                });
            } catch (Exception e) {
                BackgroundExecutor.MAIN_HANDLER.post(() -> onError(e));
            }
        });
    }

    @Override
    public void onSuccess(Object value) {
        PriceQueryFragment f = fragment;
        // A lookup answer that arrives after the view is gone is dropped.
        if (f.getView() == null) return;
        ScannedProductResult result = (ScannedProductResult) value;
        ArrayList products = result.products;
        // No product found: the not-found sound plays only when an audio player exists, then a
        // warning is shown.
        if (products.isEmpty()) {
            if (f.audioPlayer != null) f.audioPlayer.play(f.audioPlayer.notFoundSoundId);
            SnackbarHelper2.showWarning(f.requireView(), f.getString(R.string.check_price_not_found));
            return;
        }
        // An exact match or a single hit is added at once and the inputs cleared; otherwise every
        // hit becomes a dropdown suggestion tagged with the trimmed query text, or an empty string
        // when the field has none.
        if (result.exactMatch || products.size() == 1) {
            f.addScannedItem((ScannedProduct) products.get(0));
            f.clearInputs();
            return;
        }
        f.fuzzyMatches.clear();
        String query = f.priceQueryInput.getText() == null ? "" : f.priceQueryInput.getText().toString().trim();
        for (Object o : products) {
            ScannedProduct p = (ScannedProduct) o;
            f.fuzzyMatches.add(new FuzzyMatch(p.barcode, p.name, query));
        }
        f.fuzzyAdapter.setItems(f.fuzzyMatches);
        f.fuzzyDropdownView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onError(Exception error) {
        if (fragment.getView() == null) return;
        // String.valueOf turns a null message into the text "null" instead of failing.
        SnackbarHelper2.showError(fragment.requireView(), String.valueOf(error.getMessage()));
    }

    /** A suggestion picked from the dropdown is queried by its barcode. */
    @Override
    public void accept(Object picked) {
        FuzzyMatch match = (FuzzyMatch) picked;
        fragment.clearFuzzyResults();
        // queryPending is true only while setText runs; submitQuery then queries the barcode now
        // in the field.
        fragment.queryPending = true;
        fragment.priceQueryInput.setText(match.barcode);
        fragment.queryPending = false;
        fragment.submitQuery();
    }
}
