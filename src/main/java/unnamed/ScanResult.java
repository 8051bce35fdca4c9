/*
 * Dates read from a product label: production and expiry date (yyyy-MM-dd, either may be null)
 * and whether the label showed one date only.
 */
package unnamed;

import java.util.List;

public class ScanResult {
    public String productionDate;
    public String expiryDate;
    public boolean singleDate;
    public List candidates;

    public ScanResult(String productionDate, String expiryDate, boolean singleDate) {
        this.productionDate = productionDate;
        this.expiryDate = expiryDate;
        this.singleDate = singleDate;
    }

    /* An empty result carrying the raw candidates. */
    public ScanResult(List candidates) {
        this.candidates = candidates;
    }
}
