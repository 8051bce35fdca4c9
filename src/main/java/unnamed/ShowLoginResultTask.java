/*
 * Sends the web login confirmation (cloud function confirmQRLogin, in the team's user session)
 * and reports the outcome on the scanner screen: success closes the dialog and, when asked,
 * the screen; failure shows why and scans again.
 */
package unnamed;

import android.app.Activity;

import com.example.hxhapp.R;
import com.example.hxhapp.WebLoginScannerActivity;
import com.example.hxhapp.parse.ParseManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Everything in run before runOnUiThread, including the blocking confirmQRLogin call, happens on
 * whatever thread runs this task; all screen and dialog changes are posted to the UI thread.
 */
public final class ShowLoginResultTask implements Runnable {
    public final WebLoginScannerActivity activity;
    public final String teamId;
    public final InviteDialog dialog;
    public final HashMap<String, Object> params;
    public final boolean navigateAfterSuccess;
    public final String qrToken;
    public final String teamName;
    public final String adminUsername;
    public final String deviceName;

    public ShowLoginResultTask(WebLoginScannerActivity activity, String teamId, InviteDialog dialog, HashMap<String, Object> params,
            boolean navigateAfterSuccess, String qrToken, String teamName, String adminUsername, String deviceName) {
        this.activity = activity;
        this.teamId = teamId;
        this.dialog = dialog;
        this.params = params;
        this.navigateAfterSuccess = navigateAfterSuccess;
        this.qrToken = qrToken;
        this.teamName = teamName;
        this.adminUsername = adminUsername;
        this.deviceName = deviceName;
    }

    @Override
    public final void run() {
        boolean ok;
        String message;
        try {
            // With no stored user id, the empty string from the default is sent as the user id.
            String userId = PreferencesHelper.getPreferences(activity).getString("user_id", "");
            Map<String, Object> reply = ParseManager.asMap(ParseManager.getInstance().callTeam("confirmQRLogin", teamId, userId, params));
            // Only a Boolean true under "success" counts as success; a missing key, null or the
            // string "true" all count as failure.
            ok = Boolean.TRUE.equals(reply.get("success"));
            message = ParseManager.str(reply, "message");
        } catch (Exception e) {
            ok = false;
            message = e.getMessage();
        }
        // The lambda needs effectively final values, and ok and message are assigned on two paths,
        // so they are copied here first.
        final boolean success = ok;
        final String reason = message;
        activity.runOnUiThread(() -> {
            // loginPending is cleared before the finishing check, so it is reset even when the
            // screen is already closing.
            activity.loginPending = false;
            if (activity.isFinishing()) return;
            if (dialog.isShowing()) dialog.dismiss();
            if (success) {
                activity.alreadyConfirmed = true;
                SnackbarHelper.showShort(activity, activity.getString(R.string.web_login_confirm_success));
                if (navigateAfterSuccess) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            } else {
                String text = activity.getString(R.string.web_login_confirm_failed);
                // A reason of "expired" shows the failed text followed by ": expired"; a null or
                // empty reason shows the failed text alone.
                SnackbarHelper.showShort(activity, reason != null && !reason.isEmpty() ? text + ": " + reason : text);
                // After a failure the scanner restarts, so the user can scan a fresh code.
                activity.startScan();
            }
        });
    }
}
