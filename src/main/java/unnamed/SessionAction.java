/*
 * Work that needs a fresh member session. 26: unbinds the team's reminder webhook, then runs the
 * follow-up action and reloads the members. Other kinds carry a session manager and its
 * configuration source for a background task.
 */
package unnamed;

import com.example.hxhapp.R;
import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;

import java.util.HashMap;

public final class SessionAction implements SessionCallback {
    public final Object target;
    public final Object argument;
    public final byte kind;

    public SessionAction(Object target, Object argument, byte kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final void onSessionReady(String userId) {
        MemberManagementActivity activity = (MemberManagementActivity) target;
        HashMap<String, Object> params = new HashMap<>();
        params.put("teamId", activity.teamId);
        params.put("deviceId", activity.deviceId);
        params.put("userId", userId);
        ParseCloud.callFunctionInBackground("unbindTeamWebhookConfig", params, (FunctionCallback<Object>) (result, e) -> {
            if (e != null) {
                SnackbarHelper.showShort(activity, e.getMessage());
                return;
            }
            SnackbarHelper.showShort(activity, activity.getString(R.string.ui_member_unbind_btn));
            ((Runnable) argument).run();
            activity.loadMembers();
        });
    }
}
