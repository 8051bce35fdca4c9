/* One archived stocktake: its title, time, areas, counts and the records as JSON. */
package unnamed;

public final class ArchiveEntry {
    public long id;
    public String title;
    public String createdAt;
    public String areaSummary;
    public int distinctBarcodes;
    public int recordCount;
    public int totalQuantity;
    public String recordsJson;

    public ArchiveEntry(String title, String createdAt, String areaSummary, int distinctBarcodes, int recordCount, int totalQuantity, String recordsJson) {
        this.title = title;
        this.createdAt = createdAt;
        this.areaSummary = areaSummary;
        this.distinctBarcodes = distinctBarcodes;
        this.recordCount = recordCount;
        this.totalQuantity = totalQuantity;
        this.recordsJson = recordsJson;
    }

    /* The row text of the batch history list: title, time and record count. */
    @Override
    public String toString() {
        return title + "  " + createdAt + "  " + recordCount + " 条";
    }
}
