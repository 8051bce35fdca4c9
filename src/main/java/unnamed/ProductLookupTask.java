/*
 * Background task refreshing a team's batches with a barcode, dates and area from the cloud.
 */
package unnamed;

public final class ProductLookupTask implements Runnable {
    /**
     * All five key values are captured at construction, so the sync uses the key as it stood when
     * the task was created.
     */
    public final ProductSyncManager manager;
    public final String teamId;
    public final String barcode;
    public final String manufactureDate;
    public final String expirationDate;
    public final String area;
    public final byte kind;

    public ProductLookupTask(ProductSyncManager manager, String teamId, String barcode, String manufactureDate,
            String expirationDate, String area, byte kind) {
        this.manager = manager;
        this.teamId = teamId;
        this.barcode = barcode;
        this.manufactureDate = manufactureDate;
        this.expirationDate = expirationDate;
        this.area = area;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Forwards the stored team and key to syncByKey on whichever thread runs this task.
        manager.syncByKey(teamId, barcode, manufactureDate, expirationDate, area);
    }
}
