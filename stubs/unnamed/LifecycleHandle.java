/*
 * Stand-in for AndroidX's Lifecycle under the name the app's code uses: observers register with
 * it; attach registers a pending registration.
 */
package unnamed;

public abstract class LifecycleHandle {
    public abstract void register(Object observer);

    public abstract void unregister(Object observer);

    /** Adds an observer (Lifecycle.addObserver). */
    public void c(Object observer) {
        register(observer);
    }

    /** Removes an observer (Lifecycle.removeObserver). */
    public void k(Object observer) {
        unregister(observer);
    }

    /** Removes an observer (Lifecycle.removeObserver). */
    public void b(Object observer) {
        unregister(observer);
    }

    public void attach(LifecycleRegistration registration) {
        registration.attached = true;
        register(registration);
    }
}
