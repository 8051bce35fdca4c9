/* Details that a provider supplies through ProviderValueSupplier kind 0. */
package unnamed;

public class ProviderDetail {
}
