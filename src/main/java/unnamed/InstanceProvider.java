/*
 * Supplies one instance on demand.
 */
package unnamed;

public interface InstanceProvider {
    Object get();
}
