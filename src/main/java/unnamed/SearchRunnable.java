/*
 * Searches of the stocktake screens: 0 looks a barcode up and 1 shows the product found, 2 finds
 * barcodes containing the typed text, each with its product name, and 3 lists them, 15 filters
 * the records list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One object, three roles by interface. run filters the records of a CheckBatchesFragment. call
 * does the barcode lookup. onSuccess applies that lookup's result to a BarcodeCheckFragment. The
 * type of fragment must match the role in use.
 */
public final class SearchRunnable implements Runnable, BackgroundTask2, ValueProducer {
    public final Object fragment;
    public final String query;
    public final byte kind;

    public SearchRunnable(Object fragment, String query, byte kind) {
        this.fragment = fragment;
        this.query = query;
        this.kind = kind;
    }

    /**
     * Constructor for the filter role, which needs no query.
     */
    public SearchRunnable(CheckBatchesFragment fragment, byte kind) {
        this(fragment, null, kind);
    }

    @Override
    public void run() {
        ((CheckBatchesFragment) fragment).filterRecords();
    }

    @Override
    public Object call() {
        // kind 0 is the exact lookup and returns a ScannedProduct or null. Any other kind is the
        // fuzzy search and returns a list of FuzzyMatch.
        BarcodeCheckFragment f = (BarcodeCheckFragment) fragment;
        if (kind == 0) {
            return f.barcodeDao.findProductByBarcode(query);
        }
        // ProductQueryTask kind 8, run on the dao's database, gives the barcodes for the query. A
        // null result leaves matches empty.
        List barcodes = (List) DatabaseHelper.runQuery(f.barcodeDao.database, true, false, new ProductQueryTask(query, (byte) 8));
        ArrayList matches = new ArrayList();
        if (barcodes != null) {
            for (Object barcode : barcodes) {
                ScannedProduct product = f.barcodeDao.findProductByBarcode((String) barcode);
                // A barcode with no product still becomes a match, with an empty name.
                matches.add(new FuzzyMatch((String) barcode, product == null ? "" : product.name, query));
            }
        }
        return matches;
    }

    @Override
    public void onSuccess(Object value) {
        BarcodeCheckFragment f = (BarcodeCheckFragment) fragment;
        // A result that arrives after the fragment is detached or its view is gone is dropped, so
        // no view is touched.
        if (!f.isAdded() || f.getView() == null) return;
        // kind 3 shows the fuzzy list. Every other kind treats value as a ScannedProduct.
        if (kind == 3) {
            List found = (List) value;
            String current = f.scanInputField.getText() == null ? "" : f.scanInputField.getText().toString().trim();
            // Stale results are discarded. If the field now holds "12345" but the query was
            // "1234", the suggestions are cleared instead of shown.
            if (found.isEmpty() || !current.equals(query)) {
                f.clearFuzzySuggestions();
                return;
            }
            // Copies the results into the fragment's own list before handing that list to the
            // adapter.
            f.fuzzyBarcodeResults.clear();
            f.fuzzyBarcodeResults.addAll(found);
            f.fuzzyBarcodeAdapter.setItems(f.fuzzyBarcodeResults);
            f.fuzzyBarcodeList.setVisibility(View.VISIBLE);
            return;
        }
        // An exact lookup first hides any fuzzy suggestions.
        f.clearFuzzySuggestions();
        ScannedProduct product = (ScannedProduct) value;
        // When no product is found, the name is cleared through setProductNameSilently, and the
        // manual input opens with focus in the name field.
        if (product == null) {
            f.setProductNameSilently("");
            f.showManualInput();
            f.productNameField.requestFocus();
            return;
        }
        f.noProductText.setVisibility(View.GONE);
        if (f.manualInputLayout != null) f.manualInputLayout.setVisibility(View.GONE);
        f.cardProductNameText.setText(product.name);
        f.cardSpecificationText.setText(product.spec == null ? "" : product.spec);
        // The card shows the query, which is the barcode that was looked up.
        f.cardBarcodeText.setText(query);
        f.productInfoCard.setVisibility(View.VISIBLE);
        f.quantitySaveLayout.setVisibility(View.VISIBLE);
        f.quantityField.requestFocus();
        // The calculator opens only when autoOpenCalculator is set, and only after the quantity
        // field has taken focus.
        if (f.autoOpenCalculator) f.openCalculator();
    }
}
