/*
 * Click of the team screen's dissolve (kind 0) and leave (kind 1) confirm buttons, as
 * ComposableAction does it: the user leaves the team through TeamDialogsKt.leaveTeam, the stored
 * team is cleared and the screen goes back; a failure is reported through the message callback.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ActionClickLambda implements ActionFunction {
    public final byte kind;
    public final CoroutineScope scope;
    public final ActionFunction onBack;
    public final ConfigAction onMessage;
    public final BinaryCallback onRefresh;
    public final MutableValue dialog, busy;
    public final ValueHolder3 session;
    public final Context context;
    public final String teamId;

    public ActionClickLambda(byte kind, CoroutineScope scope, ActionFunction onBack, ConfigAction onMessage, BinaryCallback onRefresh,
            MutableValue dialog, MutableValue busy, ValueHolder3 session, Context context, String teamId) {
        this.kind = kind;
        this.scope = scope;
        this.onBack = onBack;
        this.onMessage = onMessage;
        this.onRefresh = onRefresh;
        this.dialog = dialog;
        this.busy = busy;
        this.session = session;
        this.context = context;
        this.teamId = teamId;
    }

    @Override
    public Object invoke() {
        busy.setValue(Boolean.TRUE);
        String userId = session.userId();
        TransitionDefaults.io(() -> {
            KeyValuePair result = TeamDialogsKt.leaveTeam(context, teamId, userId);
            TransitionDefaults.main(() -> {
                busy.setValue(Boolean.FALSE);
                dialog.setValue(Boolean.FALSE);
                if (Boolean.TRUE.equals(result.first)) {
                    PreferenceHelper2.get(context).edit().remove("current_team_id").remove("current_team_name").remove("is_admin").apply();
                    onBack.invoke();
                } else {
                    Object text = result.second;
                    onMessage.invoke(text == null || text.toString().isEmpty() ? context.getString(R.string.comp_team_left_cloud_fail) : text);
                }
            });
        });
        return Unit.INSTANCE;
    }
}
