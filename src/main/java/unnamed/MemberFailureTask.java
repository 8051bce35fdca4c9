/*
 * Fail and finish steps of the member screen's cloud calls. 0: a member load ended, so the
 * loading flag and the refresh spinner are cleared. 6: the webhook config load ended, so its
 * progress dialog is closed.
 */
package unnamed;

import com.example.hxhapp.ui.member.MemberManagementActivity;

public final class MemberFailureTask implements Runnable {
    public final MemberManagementActivity activity;
    public final byte kind;

    public MemberFailureTask(MemberManagementActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MemberManagementActivity activity = this.activity;
        activity.runOnUiThread(() -> {
            if (kind == 0) {
                activity.loading = false;
                activity.swipeRefresh.setRefreshing(false);
            } else if (activity.webhookDialog != null && activity.webhookDialog.isShowing()) {
                activity.webhookDialog.dismiss();
            }
        });
    }
}
