/*
 * Reply of saveTeamWebhookConfig: an error resets the session cache and is shown; a success
 * keeps the returned config, updates the hint, runs the follow-up and reloads the members.
 */
package unnamed;

import com.example.hxhapp.R;
import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class SaveResultCallback implements FunctionCallback<Object> {
    public final MemberManagementActivity activity;
    public final Runnable then;
    public final byte kind;

    public SaveResultCallback(MemberManagementActivity activity, Runnable then, byte kind) {
        this.activity = activity;
        this.then = then;
        this.kind = kind;
    }

    @Override
    public final void done(Object result, ParseException e) {
        if (e != null) {
            activity.resetSessionCache();
            SnackbarHelper.showShort(activity, e.getMessage());
            return;
        }
        try {
            activity.webhookConfig = MemberManagementActivity.extractConfig(result);
        } catch (Exception ignored) {
            activity.webhookConfig = null;
        }
        activity.updateHint(activity.webhookConfig);
        SnackbarHelper.showShort(activity, activity.getString(R.string.team_security_saved));
        if (then != null) then.run();
        activity.loadMembers();
    }
}
