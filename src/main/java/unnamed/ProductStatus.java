/*
 * Publication status of a product draft, by its code.
 */
package unnamed;

public final class ProductStatus {
    public final String code;

    public ProductStatus(String code) {
        this.code = code;
    }
}
