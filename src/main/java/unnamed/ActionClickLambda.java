/*
 * Click of the team screen's confirm buttons (ComposableActionLambda). Kind 0 (dissolve) deletes
 * the team account with the stored admin password (the team row's or the saved credentials;
 * DeleteTeamAccount); kind 1 (leave) leaves through TeamDialogsKt.leaveTeam and clears the team's
 * local data (SyncCleanupCoroutine); kind 3 leaves on this device only. Each clears the stored
 * team and goes back; a failure is reported through the message callback
 * (LeaveTeamFailureCoroutine).
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.parse.SessionManager;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
        if (kind == 0) {
            ActionFunction closed = () -> {
                dialog.setValue(Boolean.FALSE);
                return onBack.invoke();
            };
            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> {
                // The admin password this device keeps: the team row's, else the credentials saved at create or admin login
                Team row = AppDatabase.getInstance(context).getTeamMemberDao().findTeam(teamId);
                String saved = SessionManager.getInstance(context).getSavedAdminPassword();
                String password = row != null && row.adminPassword != null ? row.adminPassword : saved == null ? "" : saved;
                return new DeleteTeamAccount(context, teamId, userId, password, onMessage, busy, closed, closed).run(cont);
            });
            return Unit.INSTANCE;
        }
        TransitionDefaults.io(() -> {
            KeyValuePair result = kind == 3 ? new KeyValuePair(Boolean.TRUE, null) : TeamDialogsKt.leaveTeam(context, teamId, userId);
            if (kind == 1 && Boolean.TRUE.equals(result.first)) {
                new SyncCleanupCoroutine(context, teamId, null, (byte) 3).invokeSuspend(Unit.INSTANCE);
            }
            TransitionDefaults.main(() -> {
                dialog.setValue(Boolean.FALSE);
                if (Boolean.TRUE.equals(result.first)) {
                    busy.setValue(Boolean.FALSE);
                    PreferenceHelper2.get(context).edit().remove("current_team_id").remove("current_team_name").remove("is_admin").apply();
                    onBack.invoke();
                } else {
                    new LeaveTeamFailureCoroutine(onMessage, result, context, busy, null, (byte) 0).invoke(null, null);
                }
            });
        });
        return Unit.INSTANCE;
    }
}
