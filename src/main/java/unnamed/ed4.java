/* Something with a lifecycle (a lifecycle owner). */
package unnamed;

public interface ed4 {
    LifecycleHandle getLifecycle();
}
