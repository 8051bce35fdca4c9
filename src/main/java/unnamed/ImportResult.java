/* Outcome of a product spreadsheet import: success, rows imported (-1 when not counted), extra detail, payload and error text. */
package unnamed;

public final class ImportResult {
    public final boolean success;
    public final int count;
    public final Object detail;
    public final Object payload;
    public final String error;

    public ImportResult(boolean success, int count, Object detail, Object payload, String error) {
        this.success = success;
        this.count = count;
        this.detail = detail;
        this.payload = payload;
        this.error = error;
    }
}
