/*
 * One row of the product_batches table: a product batch with its dates, shelf life, quantity,
 * area, check and soft-delete state and the team-sync columns. The many accessor names (and the
 * one-letter ones) are the names the callers use for the same columns; BatchRecord extends it.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Every field is public and mutable, and most accessors below are aliases for the same fields. A
 * write through any name (setLocation, setLabels, x) therefore changes what every other name for
 * that field returns. contentKey reads none of the transient fields, and getDedupKey reads only
 * dedupKey among them.
 */
public class ProductBatch {
    public long id;
    public String barcode;
    public String productName;
    public String manufactureDate;
    public int shelfLife;
    public String shelfLifeUnit;
    public String expirationDate;
    public String returnable;
    public int quantity;
    public String area;
    /**
     * Field initializers run in every constructor, so the no-argument constructor also starts with
     * this category, and the nine-argument constructor passes the same text explicitly.
     */
    public String category = "其他";
    public String saveTime;
    public String note;
    public boolean checked;
    public String teamId;
    public String uploaderRole;
    public String uploaderName;
    /**
     * setVersion(Long) maps null to 0, so an absent server version also reads as 0.
     */
    public long version;
    public Date lastModified;
    /**
     * Zero means no unsynced local change: setSynced(true) clears it and setSynced(false) stamps
     * the current epoch millis.
     */
    public long localDirtyAt;
    /**
     * hasRemoteId treats null or blank text here as no server copy.
     */
    public String objectId;
    public boolean deleted;
    public String deletedBy;
    public Date deletedAt;
    /* Values the callers keep on a batch that have no column of their own. */
    public transient String ownerId;
    public transient String teamName;
    public transient boolean expired;
    /**
     * Starts true, unlike the other transient flags, which start false.
     */
    public transient boolean enabled = true;
    /**
     * When non-null this replaces the computed key in getDedupKey, even if the four fields it is
     * built from change later.
     */
    public transient String dedupKey;
    public transient String batchNumber;
    public transient String supplier;
    public transient String origin;
    public transient String brand;
    public transient boolean pinned;
    public transient String traceCode;
    public transient String specification;
    public transient String unit;
    public transient String statusText;

    public ProductBatch() {}

    /**
     * Takes shelf life and quantity as text and delegates with the default category.
     */
    public ProductBatch(String barcode, String productName, String manufactureDate, String shelfLife, String shelfLifeUnit,
                        String expirationDate, String returnable, String quantity, String area) {
        this(barcode, productName, manufactureDate, shelfLife, shelfLifeUnit, expirationDate, returnable, quantity, area, "其他");
    }

    public ProductBatch(String barcode, String productName, String manufactureDate, String shelfLife, String shelfLifeUnit,
                        String expirationDate, String returnable, String quantity, String area, String category) {
        this.barcode = barcode;
        this.productName = productName;
        this.manufactureDate = manufactureDate;
        // Text that is null, blank or not a whole number becomes 0 rather than throwing, so a
        // quantity of "abc" builds a batch with quantity 0.
        this.shelfLife = toInt(shelfLife);
        this.shelfLifeUnit = shelfLifeUnit;
        this.expirationDate = expirationDate;
        this.returnable = returnable;
        this.quantity = toInt(quantity);
        this.area = area;
        // Assigned as given, so a null argument replaces the default with null, and getCaption and
        // contentKey then see null.
        this.category = category;
    }

    /**
     * Trims before parsing, so " 12 " gives 12. Null, "12d" and values past int range such as
     * "3000000000" all give 0, so a returned 0 cannot tell a real zero from bad input.
     */
    public static int toInt(String s) {
        if (s == null) return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getBarcode() { return barcode; }
    public void setBarcode(String v) { barcode = v; }
    public String getProductName() { return productName; }
    public void setProductName(String v) { productName = v; }
    public String getManufactureDate() { return manufactureDate; }
    public void setManufactureDate(String v) { manufactureDate = v; }
    public int getShelfLife() { return shelfLife; }
    public void setShelfLife(int v) { shelfLife = v; }
    /**
     * The String overloads here and at setQuantity go through toInt, so invalid text stores 0
     * without an error.
     */
    public void setShelfLife(String v) { shelfLife = toInt(v); }
    public String getShelfLifeUnit() { return shelfLifeUnit; }
    public void setShelfLifeUnit(String v) { shelfLifeUnit = v; }
    public String getExpirationDate() { return expirationDate; }
    public void setExpirationDate(String v) { expirationDate = v; }
    public String getReturnable() { return returnable; }
    public void setReturnable(String v) { returnable = v; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int v) { quantity = v; }
    public void setQuantity(String v) { quantity = toInt(v); }
    public String getArea() { return area; }
    public void setArea(String v) { area = v; }
    public String getCategory() { return category; }
    public void setCategory(String v) { category = v; }
    public String getSaveTime() { return saveTime; }
    public void setSaveTime(String v) { saveTime = v; }
    public String getNote() { return note; }
    public void setNote(String v) { note = v; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean v) { checked = v; }
    public String getTeamId() { return teamId; }
    public void setTeamId(String v) { teamId = v; }
    public String getUploaderRole() { return uploaderRole; }
    public void setUploaderRole(String v) { uploaderRole = v; }
    public String getUploaderName() { return uploaderName; }
    public void setUploaderName(String v) { uploaderName = v; }
    public long getVersion() { return version; }
    public void setVersion(long v) { version = v; }
    /**
     * This boxed overload turns null into 0 instead of failing on unboxing.
     */
    public void setVersion(Long v) { version = v == null ? 0L : v; }
    public Date getLastModified() { return lastModified; }
    public void setLastModified(Date v) { lastModified = v; }
    public long getLocalDirtyAt() { return localDirtyAt; }
    public void setLocalDirtyAt(long v) { localDirtyAt = v; }
    public String getObjectId() { return objectId; }
    public void setObjectId(String v) { objectId = v; }
    public boolean isDeleted() { return deleted; }
    public void setDeleted(boolean v) { deleted = v; }
    public String getDeletedBy() { return deletedBy; }
    public void setDeletedBy(String v) { deletedBy = v; }
    public Date getDeletedAt() { return deletedAt; }
    public void setDeletedAt(Date v) { deletedAt = v; }

    /* The same columns under the other names the callers use. */
    public long getLocalId() { return id; }
    public void setLocalId(long v) { id = v; }
    public long getBatchId() { return id; }
    public void setBatchId(long v) { id = v; }
    public String getName() { return productName; }
    public void setName(String v) { productName = v; }
    /**
     * setCode, getCode and getProductCode all address barcode, which is part of the computed dedup
     * key.
     */
    public void setCode(String v) { barcode = v; }
    public void setExpiryDate(String v) { expirationDate = v; }
    public String getLabel() { return productName; }
    public String getCode() { return barcode; }
    public String getProductCode() { return barcode; }
    public String getLocation() { return area; }
    public void setLocation(String v) { area = v; }
    public String getStorageLocation() { return area; }
    public void setStorageLocation(String v) { area = v; }
    /**
     * Labels, location and storage location are one field, area, so writing labels also changes
     * the batch's dedup key and its lookup match.
     */
    public String getLabels() { return area; }
    public void setLabels(String v) { area = v; }
    public String getPrimaryLabel() { return area; }
    public String getProductionDate() { return manufactureDate; }
    public String getProducedDate() { return manufactureDate; }
    public String getMfgDate() { return manufactureDate; }
    public void setMfgDate(String v) { manufactureDate = v; }
    public String getStartDate() { return manufactureDate; }
    public String getExpiryDate() { return expirationDate; }
    public String getEndDate() { return expirationDate; }
    public int getShelfLifeValue() { return shelfLife; }
    public void setShelfLifeText(String v) { shelfLife = toInt(v); }
    public void setQuantityText(String v) { quantity = toInt(v); }
    public String getReturnAttribute() { return returnable; }
    public void setReturnAttribute(String v) { returnable = v; }
    public String getReturnStatus() { return returnable; }
    public String getReturnPolicy() { return returnable; }
    public String getReturnableText() { return returnable; }
    /**
     * Trims, then accepts exactly "是", "可退" or "true" in any case. " TRUE " is returnable, while
     * null, empty or any other text such as "yes" is not; canReturn gives the same answer.
     */
    public boolean isReturnable() {
        return returnable != null && ("是".equals(returnable.trim()) || "可退".equals(returnable.trim()) || "true".equalsIgnoreCase(returnable.trim()));
    }
    public boolean canReturn() { return isReturnable(); }
    public String getRemark() { return note; }
    public void setRemark(String v) { note = v; }
    public String getSecondaryLabel() { return note; }
    public String getCaption() { return category; }
    public String getTags() { return category; }
    public void setTags(String v) { category = v; }
    public String getCreatedTime() { return saveTime; }
    public String getSavedTime() { return saveTime; }
    public String getStorageTime() { return saveTime; }
    public void setStorageTime(String v) { saveTime = v; }
    public String getUpdatedAt() { return saveTime; }
    /**
     * setUpdatedAt, setLastUpdated and setStorageTime all write saveTime, which getCreatedAt
     * parses. Setting the updated time therefore also changes the reported creation time.
     */
    public void setUpdatedAt(String v) { saveTime = v; }
    public void setLastUpdated(String v) { saveTime = v; }
    /**
     * Returns epoch millis from saveTime when it parses as year-month-day hours:minutes:seconds in
     * the default time zone. Otherwise it returns lastModified, or 0 when both are null. A
     * saveTime with only a day part fails the parse and falls back to lastModified.
     */
    public long getCreatedAt() {
        if (saveTime != null) {
            try {
                // A new formatter is built on each call because SimpleDateFormat is not
                // thread-safe. parse needs only a leading match, so text after the seconds is
                // ignored.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(saveTime).getTime();
            } catch (Exception ignored) {
            }
        }
        return lastModified != null ? lastModified.getTime() : 0L;
    }
    public boolean isProcessed() { return checked; }
    public boolean isMarked() { return checked; }
    /**
     * isProcessed, isMarked and isActive all report checked, and isArchived and isExcluded report
     * deleted, so an unchecked batch reads as inactive.
     */
    public boolean isActive() { return checked; }
    public boolean isArchived() { return deleted; }
    public boolean isExcluded() { return deleted; }
    public long getLocalModifiedAt() { return localDirtyAt; }
    /**
     * true clears the stamp to 0, marking the batch synced. false records the current time, so
     * each such call moves the dirty stamp forward.
     */
    public void setSynced(boolean synced) { localDirtyAt = synced ? 0L : System.currentTimeMillis(); }
    /**
     * Blank text counts as no remote id, so an objectId of spaces is treated like null.
     */
    public boolean hasRemoteId() { return objectId != null && !objectId.trim().isEmpty(); }
    public void setRemoteId(String v) { objectId = v; }
    public void setServerId(String v) { objectId = v; }
    public String getGroupId() { return teamId; }
    public String getUploader() { return uploaderName; }
    public String getOperator() { return uploaderName; }
    public void setOperator(String v) { uploaderName = v; }
    public String getInitials() { return uploaderName; }
    public void setInitials(String v) { uploaderName = v; }
    public String getSourceType() { return uploaderRole; }
    public String getOwnerId() { return ownerId; }
    public void setOwnerId(String v) { ownerId = v; }
    public void setTeamName(String v) { teamName = v; }
    public void setExpired(boolean v) { expired = v; }
    public void setEnabled(boolean v) { enabled = v; }
    public String getBatchNumber() { return batchNumber; }
    public void setBatchNumber(String v) { batchNumber = v; }
    public String getTraceCode() { return traceCode; }
    public String getSupplier() { return supplier; }
    public void setSupplier(String v) { supplier = v; }
    public String getOrigin() { return origin; }
    public void setOrigin(String v) { origin = v; }
    public String getBrand() { return brand; }
    public void setBrand(String v) { brand = v; }
    public boolean isPinned() { return pinned; }
    public void setPinned(boolean v) { pinned = v; }
    public String getSpecification() { return specification; }
    public String getUnit() { return unit; }
    public String getStatusText() { return statusText; }

    /* Identity of a batch: barcode, production date, expiry date and area. */
    public String getDedupKey() {
        // An explicit key set through setDedupKey wins over the computed one.
        if (dedupKey != null) return dedupKey;
        // Null parts become the text "null": barcode 123 with no dates and area A gives
        // "123|null|null|A". ProductBatchLookup matches on these same four values plus team id.
        return barcode + "|" + manufactureDate + "|" + expirationDate + "|" + area;
    }
    public void setDedupKey(String v) { dedupKey = v; }

    /* Hash of the shown content, for list diffing. */
    public int contentKey() {
        // Hashes the fifteen listed fields in a fixed order. Team, uploader, version, timestamps,
        // objectId, deletion details and all transient fields are left out, so a change to only
        // those keeps the key. Equal keys do not prove equal content, since different values can
        // hash alike.
        return Objects.hash(id, barcode, productName, manufactureDate, shelfLife, shelfLifeUnit, expirationDate,
                returnable, quantity, area, category, saveTime, note, checked, deleted);
    }

    /* One-letter accessors: the columns in name order (a area ... v deleted). */
    public String a() { return area; }
    public String b() { return barcode; }
    public String c() { return category; }
    public Date d() { return deletedAt; }
    public String e() { return deletedBy; }
    public String f() { return expirationDate; }
    public long g() { return id; }
    public long h() { return localDirtyAt; }
    public String i() { return manufactureDate; }
    public String j() { return note; }
    public String k() { return productName; }
    public int l() { return quantity; }
    public String m() { return returnable; }
    public String n() { return saveTime; }
    public int o() { return shelfLife; }
    public String p() { return shelfLifeUnit; }
    public String q() { return teamId; }
    public String r() { return uploaderName; }
    public String s() { return uploaderRole; }
    public boolean u() { return checked; }
    public boolean v() { return deleted; }
    /**
     * Setter letters do not match getter letters: x writes area, which a() reads, and F writes id,
     * which g() reads.
     */
    public void x(String v) { area = v; }
    public void y(String v) { barcode = v; }
    public void z(String v) { category = v; }
    /**
     * A and B set the checked and deleted flags. B leaves deletedAt and deletedBy alone; C and D
     * write those separately.
     */
    public void A(boolean v) { checked = v; }
    public void B(boolean v) { deleted = v; }
    public void C(Date v) { deletedAt = v; }
    public void D(String v) { deletedBy = v; }
    public void E(String v) { expirationDate = v; }
    public void F(long v) { id = v; }
    public void H(String v) { manufactureDate = v; }
    public void I(String v) { note = v; }
    public void J(String v) { productName = v; }
    public void K(int v) { quantity = v; }
    public void M(String v) { returnable = v; }
    public void N(String v) { saveTime = v; }
    public void O(int v) { shelfLife = v; }
    public void Q(String v) { shelfLifeUnit = v; }
    public void R(String v) { teamId = v; }
    public void S(String v) { uploaderName = v; }
    /**
     * T writes uploaderRole, which s() and getSourceType read.
     */
    public void T(String v) { uploaderRole = v; }
}
