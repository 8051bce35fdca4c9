/*
 * A product batch as a plain field record: one row of product_batch_round_records (a batch
 * copied into an archived round) and the payload sent when a batch is synced.
 */
package unnamed;

public class ProductBatchPayload {
    public long id;
    public String roundId;
    public long sourceLocalId;
    public String sourceTeamId;
    public String barcode;
    public String productName;
    public String manufactureDate;
    public int shelfLife;
    public String shelfLifeUnit;
    public String expirationDate;
    public String returnable;
    public int quantity;
    public String area;
    public String category;
    public String saveTime;
    public String note;
    public boolean checked;
    public String teamId;
    public String uploaderRole;
    public String uploaderName;
    public long version;
    public long lastModified;
    public long lastModifiedMs;
    public String objectId;
    /* The same values under the names the list and diff screens use. */
    public long localId;
    public String name;
    public String code;
    public String location;
    public String productionDate;
    public String expiryDate;
    public String returnStatus;
    public String remark;
    public String storageLocation;
    public String batchNumber;
    public String supplier;
    public String origin;
    public String initials;
    public String brand;
    public boolean pinned;
    public String operator;
    public String ownerId;
    public String tags;
}
