/*
 * One product of a team's legacy watch list: name, barcode, dates, quantity and area.
 */
package unnamed;

public final class WatchItem {
    public final String productName;
    public final String barcode;
    public final String manufactureDate;
    public final String expirationDate;
    public final String quantity;
    public final String area;
    // The same values under the names the dashboard rows read.
    public final String name, location, expiry, batchCode;

    public WatchItem(String productName, String barcode, String manufactureDate, String expirationDate, String quantity,
            String area) {
        this.productName = productName;
        this.barcode = barcode;
        this.manufactureDate = manufactureDate;
        this.expirationDate = expirationDate;
        this.quantity = quantity;
        this.area = area;
        this.name = productName;
        this.location = area;
        this.expiry = expirationDate;
        this.batchCode = manufactureDate;
    }
}
