/*
 * Supplies the ValueProvider's result, typed as ProviderDetail for mode 0 and as Summary for any
 * other mode.
 */
package unnamed;

public final class ProviderValueSupplier implements ActionFunction {
    public final byte mode;
    public final ValueProvider provider;

    public ProviderValueSupplier(ValueProvider provider, byte mode) {
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        ValueProvider provider = this.provider;
        switch (mode) {
            case 0:
                // The cast is checked at run time, so a result of the other type throws
                // ClassCastException.
                return (ProviderDetail) Unchecked.cast(provider.provide());
            default:
                return (Summary) Unchecked.cast(provider.provide());
        }
    }
}
