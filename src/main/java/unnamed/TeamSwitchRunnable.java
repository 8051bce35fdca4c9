/*
 * UI-thread step after a background switch. From a TeamFragment: shows the loaded team (panel,
 * name, code, role, sync state) and refreshes the members. From the member screen: after a session
 * refresh, caches the session and calls success with the user id, or runs fail and says so.
 */
package unnamed;

import android.view.View;

import com.example.hxhapp.R;
import com.example.hxhapp.ui.member.MemberManagementActivity;

/**
 * Fields are typed Object because the two constructors store different things in them. run tells
 * the cases apart by the owner's type.
 */
public final class TeamSwitchRunnable implements Runnable {
    public final Object owner;
    public final Object member;
    public final Object flag;
    public final Object target;
    public final Object extra;

    /**
     * Fragment case: member is the member row, flag is wasSyncing, target is the team and extra is
     * the team id.
     */
    public TeamSwitchRunnable(TeamFragment fragment, TeamMember member, boolean wasSyncing, Team team, String teamId) {
        this.owner = fragment;
        this.member = member;
        this.flag = wasSyncing;
        this.target = team;
        this.extra = teamId;
    }

    /**
     * Member screen case: member is the user id, flag is success, target is onReady and extra is
     * onFail.
     */
    public TeamSwitchRunnable(MemberManagementActivity activity, boolean success, String userId, SessionCallback onReady, Runnable onFail) {
        this.owner = activity;
        this.member = userId;
        this.flag = success;
        this.target = onReady;
        this.extra = onFail;
    }

    @Override
    public final void run() {
        // Both constructors store a boolean here, so the cast holds in either case.
        boolean flag = (Boolean) this.flag;
        if (owner instanceof MemberManagementActivity) {
            MemberManagementActivity activity = (MemberManagementActivity) owner;
            String userId = (String) member;
            if (flag) {
                // On success, the screen's current team id and this user id are cached together
                // with the time of the refresh.
                activity.cachedTeamId = activity.teamId;
                activity.cachedUserId = userId;
                activity.lastRefreshTime = System.currentTimeMillis();
                ((SessionCallback) target).onSessionReady(userId);
            } else {
                // onFail may be null. In that case only the snackbar shows.
                if (extra != null) ((Runnable) extra).run();
                SnackbarHelper.showShort(activity, activity.getString(R.string.ui_member_session_invalid));
            }
            return;
        }
        TeamFragment fragment = (TeamFragment) owner;
        if (!fragment.s()) return;
        TeamMember teamMember = (TeamMember) member;
        Team team = (Team) target;
        // Switches the panel from the no-team state to the team state: create, join and admin
        // login are hidden, and leave is shown.
        fragment.noTeamText.setVisibility(View.GONE);
        fragment.teamInfoLayout.setVisibility(View.VISIBLE);
        fragment.createButton.setVisibility(View.GONE);
        fragment.joinTeamButton.setVisibility(View.GONE);
        fragment.adminLoginButton.setVisibility(View.GONE);
        fragment.leaveTeamButton.setVisibility(View.VISIBLE);
        // With a null team, the name and code views keep their previous text.
        if (team != null) {
            fragment.teamNameText.setText(team.getName());
            fragment.teamCodeText.setText(team.getInviteCode());
        }
        // Kind 0 runs right here on the UI thread with the member's role.
        new ShowErrorTask(fragment, teamMember.getRole(), (byte) 0).run();
        // A sync that was running gives state 2, otherwise state 1.
        fragment.updateSyncButton(flag ? 2 : 1, null);
        // The member refresh goes to runInBackground as a kind 7 task carrying the team id.
        TeamFragment.runInBackground(new ShowErrorTask(fragment, (String) extra, (byte) 7));
    }
}
