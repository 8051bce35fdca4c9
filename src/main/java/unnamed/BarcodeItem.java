/*
 * One row of the barcode dropdown: a stored barcode, a note (the product's name) and the typed
 * query that matched it.
 */
package unnamed;

public final class BarcodeItem {
    public final String barcode;
    public final String note;
    public final String query;

    public BarcodeItem(String barcode, String note, String query) {
        this.barcode = barcode;
        this.note = note;
        this.query = query;
    }
}
