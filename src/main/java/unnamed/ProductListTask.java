/*
 * The stocktake screen's list work: loads the saved records in the background, takes a barcode
 * picked from the suggestions, and reports a failed save.
 */
package unnamed;

import java.util.function.Consumer;

public final class ProductListTask implements BackgroundTask2, ErrorHandler2, Consumer<Object> {
    public final BarcodeCheckFragment fragment;

    public ProductListTask(BarcodeCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call() {
        // Returns the DAO's records unchanged; nothing is filtered or copied here.
        return fragment.productDao.getAllRecords();
    }

    @Override
    public void onError(Exception error) {
        // The saving state is cleared first, so the form becomes usable again even when no message
        // can be shown.
        fragment.setSavingState(false);
        // requireView throws when the fragment has no view, so the message is shown only when
        // getView is non-null.
        if (fragment.getView() != null) {
            SnackbarHelper2.showError(fragment.requireView(), String.valueOf(error.getMessage()));
        }
    }

    @Override
    public void accept(Object picked) {
        // A FuzzyMatch contributes its barcode; any other value is used through String.valueOf, so
        // null becomes the text "null".
        String barcode = picked instanceof FuzzyMatch ? ((FuzzyMatch) picked).barcode : String.valueOf(picked);
        fragment.clearFuzzySuggestions();
        fragment.incrementScanCount();
        fragment.scanInputField.setText(barcode);
        // A pending hide callback is removed from the handler and forgotten before the lookup, so
        // it cannot fire after the new barcode has been entered.
        if (fragment.pendingHideRunnable != null) {
            fragment.mainHandler.removeCallbacks(fragment.pendingHideRunnable);
            fragment.pendingHideRunnable = null;
        }
        fragment.lookupProductByBarcode(barcode);
    }
}
