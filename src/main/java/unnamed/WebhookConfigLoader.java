/*
 * Loads the team's webhook reminder config with getTeamWebhookConfig once a session is ready;
 * MemberWebhookCallback stores it and shows the hint or the dialog, and done always runs.
 */
package unnamed;

import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.parse.ParseCloud;

import java.util.HashMap;

public final class WebhookConfigLoader implements SessionCallback {
    public final MemberManagementActivity activity;
    public final Runnable done;
    public final boolean showErrors;
    public final MemberActionHandler handler;

    public WebhookConfigLoader(MemberManagementActivity activity, Runnable done, boolean showErrors, MemberActionHandler handler) {
        this.activity = activity;
        this.done = done;
        this.showErrors = showErrors;
        this.handler = handler;
    }

    @Override
    public final void onSessionReady(String userId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", activity.teamId);
        params.put("deviceId", activity.deviceId);
        params.put("userId", userId);
        ParseCloud.callFunctionInBackground("getTeamWebhookConfig", params,
                new MemberWebhookCallback(activity, done, showErrors, handler));
    }
}
