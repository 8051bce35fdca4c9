/*
 * Keeps the team screen's invite code current: onSuccess takes the team info from getTeamById
 * and, in the background, stores and shows its invite code (SyncTask kind 23); holder.binding is
 * the screen whose code text is set (DispatchRunnable kind 4).
 */
package unnamed;

import java.util.HashMap;

public final class MemberUpdater {
    public final InviteController owner;
    public final MemberUpdater holder = this;
    public final TeamFragment binding;

    public MemberUpdater(InviteController owner) {
        this.owner = owner;
        this.binding = owner.fragment;
    }

    public void onSuccess(HashMap team) {
        Object code = team.get("inviteCode");
        if (code != null) {
            AppExecutors.instance().post(new SyncTask(this, owner.session, String.valueOf(code), (byte) 23));
        }
    }
}
