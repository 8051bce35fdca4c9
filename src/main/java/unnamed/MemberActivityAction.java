/*
 * Fail step of the quiet webhook config load that follows a member load: the hint falls back
 * to the last known config.
 */
package unnamed;

import com.example.hxhapp.ui.member.MemberManagementActivity;

public final class MemberActivityAction implements Runnable {
    public final MemberManagementActivity activity;
    public final byte kind;

    public MemberActivityAction(MemberManagementActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(() -> activity.updateHint(activity.webhookConfig));
    }
}
