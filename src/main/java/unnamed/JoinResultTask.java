/*
 * Shows the answer to a join request that did not succeed, on the UI thread: kind 1 shows the
 * server's message, as a notice when the request awaits an admin's approval and as a failure
 * otherwise.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.example.hxhapp.R;

public final class JoinResultTask implements Runnable {
    public final TeamFragment fragment;
    public final boolean pendingApproval;
    public final String message;
    public final byte kind;

    public JoinResultTask(TeamFragment fragment, boolean pendingApproval, String message, byte kind) {
        this.fragment = fragment;
        this.pendingApproval = pendingApproval;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        Context context = fragment.getHostContext();
        if (context == null) {
            return;
        }
        String text = TextUtils.isEmpty(message) ? "" : message;
        if (pendingApproval) {
            SnackbarHelper.show2(context, TextUtils.isEmpty(text) ? "加入申请已提交，等待管理员审核" : text, true, 2);
        } else {
            SnackbarHelper.show2(context, context.getString(R.string.team_join_failed_a, text), true, 3);
        }
    }
}
