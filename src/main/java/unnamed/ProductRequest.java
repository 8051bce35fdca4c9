/* The edited values of an existing product row, trimmed, for ProductRepository2.updateProduct. */
package unnamed;

public final class ProductRequest {
    public String id, name, purchaseDate, brand, expiryDate, location, quantity, note;
    public Object imageUri, categoryId, teamId;
}
