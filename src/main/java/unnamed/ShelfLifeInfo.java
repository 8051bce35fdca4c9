/* A shelf-life lookup result for a barcode: days, product name and the shelf life as text and unit (kind 1: from the online lookup). */
package unnamed;

public final class ShelfLifeInfo {
    public final byte kind;
    public final int shelfLife;
    public final Object barcode;
    public final Object productName;
    public final Object shelfLifeText;
    public final Object shelfLifeUnit;

    public ShelfLifeInfo(byte kind, int shelfLife, String barcode, String productName, String shelfLifeText, String shelfLifeUnit) {
        this.kind = kind;
        this.shelfLife = shelfLife;
        this.barcode = barcode;
        this.productName = productName;
        this.shelfLifeText = shelfLifeText;
        this.shelfLifeUnit = shelfLifeUnit;
    }
}
