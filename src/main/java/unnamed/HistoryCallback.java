/*
 * Carries the team screen that a result posted back through DispatchRunnable is shown on.
 */
package unnamed;

public final class HistoryCallback {
    public final TeamFragment fragment;

    public HistoryCallback(TeamFragment fragment) {
        this.fragment = fragment;
    }
}
