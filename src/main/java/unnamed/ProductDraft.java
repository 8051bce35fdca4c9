/*
 * The values of a product entry form on their way to validation and saving. R8 merged the
 * state of two other screens into the same class (the query parameters of a product list and the
 * team watch screen's selections), so every field is an untyped slot that its users cast.
 */
package unnamed;

public class ProductDraft {
    public Object productName;
    public Object barcode;
    public Object mfgDate;
    public Object shelfLifeDays;
    public Object shelfLifeUnit;
    public Object expiryDate;
    public Object returnable;
    public Object quantity;
    public Object area;
    public Object category;
    public Object note;
    public Object title;
    public Object subtitle;
    public Object code;
    public Object status;
    public Object remark;
    public Object enabled;
    public Object featured;
    public Object visible;
    public Object priority;
    public Object rank;
    public Object watchItems;
    public Object historyItems;
    public Object context;
    public Object viewMode;
    public Object selectedItems;
    public Object teamId;
    public Object deviceId;
    public Object searchQuery;
    public Object snapshots;
    public Object items;
    public Object historyFilter;
    public final byte kind;

    public ProductDraft() {
        this.kind = 0;
    }

    public ProductDraft(byte kind) {
        this.kind = kind;
    }
}
