/*
 * Background jobs of the team screen's exit dialogs. Kind 19 leaves the team through the leaveTeam
 * cloud function and then clears it locally (a cloud failure is reported on the UI thread); kind
 * 28 leaves it on this device only.
 */
package unnamed;

import android.app.Activity;

public final class TeamFragmentJob implements Runnable {
    public final TeamFragment fragment;
    public final byte kind;

    public TeamFragmentJob(TeamFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        TeamFragment fragment = this.fragment;
        String teamId = fragment.currentTeamId;
        if (kind == 19) {
            KeyValuePair result = TeamDialogsKt.leaveTeam(fragment.getHostContext(), teamId, fragment.currentUserId);
            if (!Boolean.TRUE.equals(result.first)) {
                Activity activity = fragment.getHostActivity();
                if (activity != null) {
                    activity.runOnUiThread(new TeamActionRunnable(fragment, (byte) 0));
                }
                return;
            }
        }
        TeamMember member = null;
        try {
            member = fragment.memberDao.getMemberByUser(fragment.currentUserId);
        } catch (Exception e) {
            // no member row: only the team's local data is cleared
        }
        fragment.leaveTeamLocally(member, teamId);
    }
}
