/*
 * One row of the product-name dropdown: the matched product and the typed query.
 */
package unnamed;

public final class NameItem {
    public final ProductTemplate product;
    public final String query;

    public NameItem(ProductTemplate product, String query) {
        this.product = product;
        this.query = query;
    }
}
