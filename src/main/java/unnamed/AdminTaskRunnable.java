/*
 * Follow-up after an admin login (kind 0): the team row keeps the invite code the login answered,
 * then the members and the team status of the logged-in team are refreshed.
 */
package unnamed;

import android.text.TextUtils;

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
        if (!fragment.isAdded()) return;
        TeamFragment.runInBackground(() -> {
            Team team = fragment.teamDao.findById(session.getTeamId());
            if (team != null && !TextUtils.isEmpty(session.getTeamCode())) {
                team.setInviteCode(session.getTeamCode());
                fragment.teamDao.update(team);
            }
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(() -> {
                    if (!fragment.isAdded()) return;
                    fragment.refreshMembers();
                    fragment.scheduleTeamStatusRefresh();
                });
            }
        });
    }
}
