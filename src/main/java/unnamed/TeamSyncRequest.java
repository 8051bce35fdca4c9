/* A team sync asked for from the team screen: the fragment whose team is synced and told the result. */
package unnamed;

public final class TeamSyncRequest {
    public final TeamFragment fragment;

    public TeamSyncRequest(TeamFragment fragment) {
        this.fragment = fragment;
    }
}
