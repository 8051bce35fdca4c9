/* The archive screen's product form part of its UI state. */
package unnamed;

public class ProductFormState2 {
}
