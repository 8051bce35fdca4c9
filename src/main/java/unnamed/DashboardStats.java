/*
 * The dashboard's counts: active batch records, those expiring within the reminder window, the
 * expired ones, the processed (marked) ones, and the number of catalog entries.
 */
package unnamed;

public final class DashboardStats {
    public final int total;
    public final int expiring;
    public final int expired;
    public final int processed;
    public final int catalogCount;

    public DashboardStats(int total, int expiring, int expired, int processed, int catalogCount) {
        this.total = total;
        this.expiring = expiring;
        this.expired = expired;
        this.processed = processed;
        this.catalogCount = catalogCount;
    }
}
