/* Outcome of importing a workbook packed in a ZIP archive: rows imported, the workbook's name and the inner result's payload. */
package unnamed;

public final class ZipImportResult {
    public final int count;
    public final Object detail;
    public final Object payload;

    public ZipImportResult(int count, Object detail, Object payload) {
        this.count = count;
        this.detail = detail;
        this.payload = payload;
    }
}
