/* Follow-up after an admin login (kind 0): refreshes the members and the team status of the logged-in team. */
package unnamed;

public final class AdminTaskRunnable implements Runnable {
    public final TeamFragment fragment;
    public final InviteSession session;
    public final byte kind;

    public AdminTaskRunnable(TeamFragment fragment, InviteSession session, byte kind) {
        this.fragment = fragment;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            fragment.refreshMembers();
            fragment.scheduleTeamStatusRefresh();
        }
    }
}
