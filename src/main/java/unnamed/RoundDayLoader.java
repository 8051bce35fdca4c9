/* Loads one day's rounds for the team screen; the result is shown by SyncTask kind 21. */
package unnamed;

public final class RoundDayLoader {
    public final Object fragment;

    public RoundDayLoader(TeamFragment fragment) {
        this.fragment = fragment;
    }
}
