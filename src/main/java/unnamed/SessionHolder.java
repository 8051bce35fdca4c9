/*
 * Carries the team screen that a result posted back through DispatchRunnable is shown on.
 */
package unnamed;

public final class SessionHolder {
    public final Object fragment;

    public SessionHolder(Object fragment) {
        this.fragment = fragment;
    }
}
