/* The first value of a service binding chain: its version. */
package unnamed;

public final class RegistryConfig {
    public final int version;

    public RegistryConfig(int version) {
        this.version = version;
    }
}
