/* Key class of the service bindings in the Registry. */
package unnamed;

public final class ServiceType {
}
