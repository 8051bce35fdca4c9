/*
 * LifecycleListener extension that adds a single no-argument onTeardown callback.
 */
package unnamed;

public interface TeardownListener extends LifecycleListener {
    void onTeardown();
}
