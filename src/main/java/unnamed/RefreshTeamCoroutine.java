/*
 * The team info refresh that TeamSecurityUtil.refreshTeamInfo launches on the IO dispatcher: asks
 * the cloud for the team, writes its security text to the given state and ends the refresh, or
 * marks the error.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public final class RefreshTeamCoroutine implements BinaryCallback {
    public final Context context;
    public final String teamId, userId;
    public final MutableValue text, message, refreshing, hasError;

    public RefreshTeamCoroutine(Context context, String teamId, String userId, MutableValue text, MutableValue message, MutableValue refreshing, MutableValue hasError,
            Object completion) {
        this.context = context;
        this.teamId = teamId;
        this.userId = userId;
        this.text = text;
        this.message = message;
        this.refreshing = refreshing;
        this.hasError = hasError;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("userId", userId);
        // Unlike the team name fetch, this call sends the user id along with the team id.
        Map team = TransitionDefaults.call(context, "getTeamById", params);
        // The call counts as a success unless the map holds Boolean.FALSE under success. A missing
        // key, a null, or the string "false" all pass.
        if (team != null && !Boolean.FALSE.equals(team.get("success"))) {
            text.setValue(TeamSecurityUtil.buildSecurityText(context, team));
            // Clearing the message removes an earlier failure text, but hasError is not reset
            // here.
            message.setValue("");
        } else {
            Object reason = team == null ? null : team.get("message");
            // The server's message is preferred, else the localized refresh-failed text; the
            // security text is left as it was.
            message.setValue(reason != null ? reason.toString() : context.getString(R.string.team_security_refresh_failed));
            TeamSecurityUtil.setErrorFlag(hasError, true);
        }
        // The refreshing flag is cleared after either branch, so the spinner ends on success and
        // on failure alike.
        TeamSecurityUtil.setRefreshingFlag(refreshing, false);
        return Unit.INSTANCE;
    }
}
