/*
 * Carries the team screen that a result posted back through DispatchRunnable is shown on.
 */
package unnamed;

public final class DaysCallback {
    public final Object fragment;

    public DaysCallback(Object fragment) {
        this.fragment = fragment;
    }
}
