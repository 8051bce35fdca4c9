/*
 * Login button of the admin login dialog: sends team and admin credentials (and, once asked for,
 * the authenticator or backup code) to the adminLogin cloud function in the background. A reply
 * asking for the code shows the code field; success keeps the team as this device's team and
 * opens the admin panel through SyncTask 16, failure reports through SyncTask 17.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;

import java.util.HashMap;
import java.util.Map;

public final class AdminLoginClickListener implements View.OnClickListener {
    public final TeamFragment fragment;
    public final EditText teamName;
    public final EditText teamPassword;
    public final EditText adminName;
    public final EditText adminPassword;
    /**
     * A one-element array, so the background reply can set it to true and later clicks on this
     * same listener then add the code field to the request.
     */
    public final boolean[] mfaRequired;
    public final EditText mfaCode;
    public final InviteDialog dialog;
    public final View mfaContainer;
    public final LoginCallbacks callbacks;

    public AdminLoginClickListener(TeamFragment fragment, EditText teamName, EditText teamPassword, EditText adminName,
            EditText adminPassword, boolean[] mfaRequired, EditText mfaCode, InviteDialog dialog, View mfaContainer,
            LoginCallbacks callbacks) {
        this.fragment = fragment;
        this.teamName = teamName;
        this.teamPassword = teamPassword;
        this.adminName = adminName;
        this.adminPassword = adminPassword;
        this.mfaRequired = mfaRequired;
        this.mfaCode = mfaCode;
        this.dialog = dialog;
        this.mfaContainer = mfaContainer;
        this.callbacks = callbacks;
    }

    @Override
    public final void onClick(View view) {
        // The parameters are read from the fields on the UI thread at click time, so the
        // background job and the later session save use these values, not whatever the fields hold
        // afterwards.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("teamName", InputTextHelper.textOf(teamName));
        params.put("teamPassword", InputTextHelper.readText(teamPassword));
        params.put("adminName", InputTextHelper.textOf(adminName));
        params.put("adminPassword", InputTextHelper.readText(adminPassword));
        // The code is sent only after a reply has asked for it; the key depends on the callbacks'
        // backup mode, so one field serves both the authenticator code and a backup code.
        if (mfaRequired[0]) {
            params.put(callbacks.isBackupMode() ? "backupCode" : "mfaCode", InputTextHelper.textOf(mfaCode));
        }
        fragment.showLoadingDialog(fragment.getString(R.string.team_admin_login_title));
        // The cloud call blocks, so it runs off the UI thread; every branch, including the catch,
        // sets next, which is then posted back to the UI thread.
        TeamFragment.runInBackground(() -> {
            Runnable next;
            try {
                Map<String, Object> reply = ParseManager.asMap(ParseManager.getInstance().call("adminLogin", params));
                String errorCode = ParseManager.str(reply, "errorCode");
                // A wrong code is handled like a first request: the code field stays visible and
                // the server's message, or the default hint when it sends none, is shown so the
                // user can try again.
                if ("MFA_REQUIRED".equals(errorCode) || "INVALID_MFA_CODE".equals(errorCode)) {
                    String message = ParseManager.str(reply, "message");
                    next = () -> {
                        fragment.hideLoading();
                        mfaRequired[0] = true;
                        mfaContainer.setVisibility(View.VISIBLE);
                        callbacks.showHint(message != null ? message : fragment.getString(R.string.team_admin_mfa_hint));
                    };
                } else if (Boolean.TRUE.equals(reply.get("success"))) {
                    InviteSession session = new InviteSession(ParseManager.str(reply, "teamId"), 0,
                            ParseManager.str(reply, "teamName"), ParseManager.str(reply, "inviteCode"),
                            ParseManager.str(reply, "userId"));
                    // The admin's team becomes this device's team, as a created one does
                    String name = (String) params.get("adminName");
                    String teamPass = (String) params.get("teamPassword");
                    String adminPass = (String) params.get("adminPassword");
                    fragment.saveTeamSession(fragment.currentTeamId, fragment.getCurrentUserId(),
                            ParseManager.str(reply, "teamId"), ParseManager.str(reply, "userId"),
                            ParseManager.str(reply, "teamName"), name, teamPass, adminPass, name);
                    ParseManager.getInstance().saveCredentials(ParseManager.str(reply, "teamName"), teamPass, name, adminPass);
                    // Kind 16 takes the session as the success step; kind 17, below, takes an
                    // exception as the failure step.
                    next = new SyncTask(fragment, dialog, session, (byte) 16);
                } else {
                    String message = ParseManager.str(reply, "message");
                    // The reply's message may be null, in which case the exception has no message.
                    next = new SyncTask(fragment, dialog, new Exception(message), (byte) 17);
                }
            } catch (Exception e) {
                // Any exception, whether from the network call, the reply casts or the local
                // saves, reaches the same failure step as a refused login.
                next = new SyncTask(fragment, dialog, e, (byte) 17);
            }
            // If the fragment is no longer attached to an activity when the reply arrives, next is
            // not run at all.
            if (fragment.getActivity() != null) fragment.getActivity().runOnUiThread(next);
        });
    }
}
