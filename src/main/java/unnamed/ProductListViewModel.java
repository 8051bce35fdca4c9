/* A produced product-list view model, handed to its consumers. */
package unnamed;

public class ProductListViewModel {
}
