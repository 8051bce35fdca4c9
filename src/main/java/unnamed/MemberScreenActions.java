/* UI work on the member screen after a background change: kind 5 reloads the member list. */
package unnamed;

import com.example.hxhapp.ui.member.MemberManagementActivity;

public final class MemberScreenActions implements Runnable {
    public final MemberManagementActivity activity;
    public final byte kind;

    public MemberScreenActions(MemberManagementActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.loadMembers();
        }
    }
}
