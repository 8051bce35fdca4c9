/*
 * Handles the answer to a request for a new team invite code: on success the code is stored in
 * the local team row and shown on the team screen, on failure the progress dialog closes and
 * the reason is shown (SyncTask mode 22).
 */
package unnamed;

import android.app.Activity;

import java.util.Map;

public class InviteController {
    public final TeamFragment fragment;
    public final InviteSession session;
    public final String userId;
    public final InviteDialog progressDialog;
    public final InviteDialog dialogToDismiss;

    public InviteController(TeamFragment fragment, InviteSession session, String userId,
                            InviteDialog progressDialog, InviteDialog dialogToDismiss) {
        this.fragment = fragment;
        this.session = session;
        this.userId = userId;
        this.progressDialog = progressDialog;
        this.dialogToDismiss = dialogToDismiss;
    }

    public void onSuccess(Map result) {
        Object code = result.get("inviteCode") != null ? result.get("inviteCode") : result.get("newInviteCode");
        if (code != null) {
            session.setInviteCode(String.valueOf(code));
            fragment.teamDao.update(session);
        }
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (progressDialog != null) progressDialog.dismiss();
                if (dialogToDismiss != null) dialogToDismiss.dismiss();
                if (fragment.teamCodeText != null) fragment.teamCodeText.setText(session.getInviteCode());
            });
        }
    }

    public void onError(String message) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SyncTask(this, message, progressDialog, (byte) 22));
        }
    }
}
