/* The fields of a batch written into a product list log line. */
package unnamed;

public final class BatchSnapshot {
    public long localId;
    public String name;
    public String code;
    public String batchNumber;
    public String expiryDate;
    public int quantity;
    public String category;
    public String remark;
    public String storageLocation;
    public boolean deleted;
}
