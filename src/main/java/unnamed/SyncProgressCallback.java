/*
 * Carries the team screen that a result posted back through DispatchRunnable is shown on.
 */
package unnamed;

public final class SyncProgressCallback {
    public final TeamFragment fragment;

    public SyncProgressCallback(TeamFragment fragment) {
        this.fragment = fragment;
    }
}
