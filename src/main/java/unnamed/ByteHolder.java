/*
 * The check app's product DAO (products table: barcode, product_name, specification, price), also
 * used as a small holder: the GS1 parts of a scanned code (gtin, production and expiration date)
 * and a close handler's owner. kind tells the shared instances apart.
 */
package unnamed;

import android.database.Cursor;

public final class ByteHolder {
    public final byte kind;
    public Object database;
    public Object insertAdapter;
    public Object deleteOrUpdateAdapter;
    public Object owner;
    public Object gtin;
    public Object productionDate;
    public Object expirationDate;

    public ByteHolder() {
        this.kind = 0;
    }

    public ByteHolder(byte kind) {
        this.kind = kind;
    }

    public ByteHolder(Object gtin, Object productionDate, Object expirationDate) {
        this.kind = 1;
        this.gtin = gtin;
        this.productionDate = productionDate;
        this.expirationDate = expirationDate;
    }

    public ScannedProduct findByBarcode(String barcode) {
        return findProductByBarcode(barcode);
    }

    /* The product with exactly this barcode, or null. */
    public ScannedProduct findProductByBarcode(String barcode) {
        return (ScannedProduct) DatabaseHelper.runQuery(database, true, false, (java.util.concurrent.Callable<Object>) () -> {
            try (Cursor c = ((RoomDatabase) database).openHelper.getReadableDatabase()
                    .query("SELECT * FROM products WHERE barcode = ?", new Object[]{barcode})) {
                if (!c.moveToFirst()) {
                    return null;
                }
                ScannedProduct product = new ScannedProduct(
                        c.getString(c.getColumnIndexOrThrow("barcode")),
                        c.getString(c.getColumnIndexOrThrow("product_name")),
                        c.getString(c.getColumnIndexOrThrow("specification")),
                        c.getString(c.getColumnIndexOrThrow("price")));
                product.id = c.getInt(c.getColumnIndexOrThrow("id"));
                return product;
            }
        });
    }
}
