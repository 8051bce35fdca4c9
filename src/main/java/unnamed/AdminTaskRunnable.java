/*
 * Follow-up after an admin login (kind 0): the logged-in team becomes this device's team (team row
 * with its invite code, the admin's member row and the session preferences, as saveTeamSession
 * writes them), then the members and the team status are refreshed.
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
            // InviteSession keeps the admin's user id in createdBy
            Team team = fragment.saveTeamSession(fragment.currentTeamId, fragment.currentUserId, session.getTeamId(),
                    session.getCreatedBy(), session.getTeamName(), null, null, null, null);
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
