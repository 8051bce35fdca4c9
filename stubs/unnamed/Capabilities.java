/* What a device supports. */
package unnamed;

public interface Capabilities {
    boolean isSupported();
}
