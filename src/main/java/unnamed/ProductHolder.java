/* Active batches with one barcode and both dates (kind 3); the same query as ProductQuery kind 3. */
package unnamed;

public final class ProductHolder implements ConfigAction {
    public final ProductQuery query;

    public ProductHolder(String barcode, String manufactureDate, String expirationDate, byte kind) {
        this.query = new ProductQuery(barcode, manufactureDate, expirationDate, kind);
    }

    @Override
    public Object invoke(Object connection) {
        return query.invoke(connection);
    }
}
