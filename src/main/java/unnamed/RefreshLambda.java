/*
 * Effect of the team screen: fetches the team's name from the cloud, shows it and keeps it in
 * the preference current_team_name.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public final class RefreshLambda implements BinaryCallback {
    public final String teamId;
    public final ValueState teamName;
    public final Context context;
    public final byte kind;

    public RefreshLambda(String teamId, ValueState teamName, Context context, Object completion, byte kind) {
        this.teamId = teamId;
        this.teamName = teamName;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // With no team id there is nothing to fetch, so the effect ends without touching the name
        // or the preference.
        if (teamId == null) {
            return Unit.INSTANCE;
        }
        // The cloud call and both writes run inside the block handed to TransitionDefaults.io.
        TransitionDefaults.io(() -> {
            Map<String, Object> params = new HashMap<>();
            params.put("teamId", teamId);
            // A null result, when the call returns no team, leaves everything unchanged.
            Map team = TransitionDefaults.call(context, "getTeamById", params);
            Object name = team == null ? null : team.get("teamName");
            // Only a non-blank string updates the state; a blank or non-string name keeps the
            // previous one. The check trims, but the name is stored as received.
            if (name instanceof String && !((String) name).trim().isEmpty()) {
                ((MutableValue) teamName).setValue(name);
                // apply writes the preference without waiting for the disk write.
                PreferenceHelper2.get(context).edit().putString("current_team_name", (String) name).apply();
            }
        });
        return Unit.INSTANCE;
    }
}
