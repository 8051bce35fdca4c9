/*
 * Reads the host's current DerivedValue state. Variant 0 passes the stored key through the host's
 * transform and returns a DerivedResult; any other variant returns the stored value as is.
 */
package unnamed;

public final class DerivedValueSupplier implements ValueProvider {
    public final byte variant;
    public final DerivedHost host;

    public DerivedValueSupplier(DerivedHost host, byte variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override
    public final Object get() {
        int i = variant;
        DerivedHost derivedHost = host;
        if (i == 0) {
            return (DerivedResult) derivedHost.transform.invoke(((DerivedValue) derivedHost.state.getValue()).key);
        }
        return ((DerivedValue) derivedHost.state.getValue()).value;
    }
}
