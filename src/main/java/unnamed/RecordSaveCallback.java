/* After a stocktake record is saved: confirms it, clears the inputs and reloads the list. */
package unnamed;

public final class RecordSaveCallback implements ValueProducer {
    public final BarcodeCheckFragment fragment;
    public final StocktakeRecord record;
    public final byte kind;

    public RecordSaveCallback(BarcodeCheckFragment fragment, StocktakeRecord record, byte kind) {
        this.fragment = fragment;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object message) {
        // The saving flag is cleared before the view check, so it resets even when the fragment's
        // view is already gone; with no view nothing else runs, because requireView would throw.
        BarcodeCheckFragment f = fragment;
        f.setSavingState(false);
        if (f.getView() == null) return;
        // String.valueOf turns a null message into the text "null" rather than failing.
        SnackbarHelper2.showSuccess(f.requireView(), String.valueOf(message));
        f.scanInputField.setText("");
        f.quantityField.setText("");
        f.setProductNameSilently("");
        f.specificationField.setText("");
        f.hideResultCards();
        // The list reloads only after the inputs and result cards are cleared, and focus then
        // returns to the scan field for the next barcode.
        f.loadProductList();
        f.scanInputField.requestFocus();
    }
}
