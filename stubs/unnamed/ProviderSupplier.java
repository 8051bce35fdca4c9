/*
 * Supplies the current item provider (an ElementAccessor) of a lazy layout.
 */
package unnamed;

public interface ProviderSupplier {
    Object get();
}
