/*
 * A node of the layout tree's modifier chain (the renamed DelegatableNode marker).
 */
package unnamed;

public interface LifecycleListener {
}
