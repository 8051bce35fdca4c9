/*
 * Background save of the team security panel: sends the current admin password with the new team
 * password, admin password and admin name to the cloud, caches the answer in the fragment, then
 * shows the saved (or failed) state on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.widget.Button;

import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs off the main thread, because ParseCloud.callFunction blocks until the cloud answers. All
 * view updates are posted back through runOnUiThread.
 */
public final class SecuritySaveLambda implements Runnable {
    public final TeamFragment fragment;
    public final String userId;
    public final String currentAdminPassword;
    public final String teamPassword;
    public final String adminPassword;
    public final String adminName;
    public final ViewHolder holder;
    public final Button button;

    public SecuritySaveLambda(TeamFragment fragment, String userId, String currentAdminPassword, String teamPassword,
            String adminPassword, String adminName, ViewHolder holder, Button button) {
        this.fragment = fragment;
        this.userId = userId;
        this.currentAdminPassword = currentAdminPassword;
        this.teamPassword = teamPassword;
        this.adminPassword = adminPassword;
        this.adminName = adminName;
        this.holder = holder;
        this.button = button;
    }

    @Override
    public final void run() {
        // The activity is taken before the cloud call. If it is null, the answer is still cached
        // but no success or failure state is shown.
        Activity activity = fragment.getHostActivity();
        try {
            HashMap<String, Object> params = new HashMap<>();
            // The team id is read from the fragment when run executes, not when this object is
            // built.
            params.put("teamId", fragment.currentTeamId);
            params.put("userId", userId);
            // The current admin password is always sent, to authorize the change.
            params.put("adminPassword", currentAdminPassword);
            // Empty fields are left out of params. Changing only the admin name sends four keys:
            // teamId, userId, adminPassword and newAdminName. A null field throws here and takes
            // the error path.
            if (!teamPassword.isEmpty()) params.put("newTeamPassword", teamPassword);
            if (!adminPassword.isEmpty()) params.put("newAdminPassword", adminPassword);
            if (!adminName.isEmpty()) params.put("newAdminName", adminName);
            Map<String, Object> info = (Map<String, Object>) ParseCloud.callFunction("updateTeamPasswords", params);
            // Runs only when the call returned. The cache gets all three new values, empty ones
            // included, together with the server's answer.
            fragment.cacheSecurityInfo(userId, teamPassword, adminPassword, adminName, info);
            if (activity != null) {
                activity.runOnUiThread(new SecuritySaveRunnable(fragment, holder, info, button, (byte) 1));
            }
        } catch (Exception e) {
            // Any exception lands here, including one from the cast or from cacheSecurityInfo, and
            // the error runnable shows it on the UI thread.
            if (activity != null) {
                activity.runOnUiThread(new SecurityErrorRunnable(fragment, holder, e, button, (byte) 1));
            }
        }
    }
}
