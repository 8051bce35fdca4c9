/* Marks a node that observes a lifecycle (androidx's LifecycleObserver role). */
package unnamed;

public interface LifecycleObserver extends androidx.lifecycle.LifecycleObserver {
}
