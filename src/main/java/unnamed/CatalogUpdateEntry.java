/*
 * Value object for one catalog update: a barcode, a product name and a returnable value. Equality,
 * hashing and the string form use all three fields.
 */
package unnamed;

import java.util.Objects;

public final class CatalogUpdateEntry {
    public final String barcode;
    public final String productName;
    public final String returnable;

    /**
     * Product name and returnable must not be null. Barcode is not checked here, but equals and
     * hashCode call methods on it, so a null barcode fails there.
     */
    public CatalogUpdateEntry(String barcode, String productName, String returnable) {
        Objects.requireNonNull(productName);
        Objects.requireNonNull(returnable);
        this.barcode = barcode;
        this.productName = productName;
        this.returnable = returnable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CatalogUpdateEntry) {
            CatalogUpdateEntry catalogUpdateEntry = (CatalogUpdateEntry) obj;
            // Barcode is compared with its own equals, while the other two fields go through
            // Objects2.equal.
            if (this.barcode.equals(catalogUpdateEntry.barcode) && Objects2.equal(this.productName, catalogUpdateEntry.productName) && Objects2.equal(this.returnable, catalogUpdateEntry.returnable)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies the barcode hash by 31, combines the product name through ClassBinder.addHash
        // with 31, then adds the returnable hash.
        return this.returnable.hashCode() + ClassBinder.addHash(this.barcode.hashCode() * 31, 31, this.productName);
    }

    @Override
    public final String toString() {
        return HttpStatusMapper.appendTail(InputTextHelper.builderOf("CatalogUpdateEntry(barcode=", this.barcode, ", productName=", this.productName, ", returnable="), this.returnable, ")");
    }
}
