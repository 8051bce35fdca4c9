/*
 * Body of the join dialog shown while the user has no team: tab buttons for joining and creating
 * a team, and the chosen form. Both forms call the cloud through ParseManager on the IO thread;
 * on success the team is stored in the preferences and the hub closes (onBack) so it reopens in
 * the team view, on failure the server's message shows in the form. The join form's scan button
 * is onLeaveScreen (the team invite scanner).
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;

import kotlin.Unit;

public final class ActionBuilder3 implements BinaryCallback {
    public final TaskScope scope;
    public final Context context;
    public final ValueHolder3 session;
    public final ConfigAction onMessage;
    public final BinaryCallback onRefresh;
    public final ActionFunction onBack, onLeaveScreen;
    public final MutableValue tab, busy, pendingMessage, joining;

    public ActionBuilder3(TaskScope scope, Context context, ValueHolder3 session, ConfigAction onMessage, BinaryCallback onRefresh, ActionFunction onBack,
            ActionFunction onLeaveScreen, MutableValue tab, MutableValue busy, MutableValue pendingMessage, MutableValue joining) {
        this.scope = scope;
        this.context = context;
        this.session = session;
        this.onMessage = onMessage;
        this.onRefresh = onRefresh;
        this.onBack = onBack;
        this.onLeaveScreen = onLeaveScreen;
        this.tab = tab;
        this.busy = busy;
        this.pendingMessage = pendingMessage;
        this.joining = joining;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        boolean create = Integer.valueOf(1).equals(tab.getValue());
        boolean loading = TransitionDefaults.on(joining);
        String error = (String) pendingMessage.getValue();
        TransitionDefaults.button(composer, R.string.team_join_title, (ActionFunction) () -> select(0), create);
        TransitionDefaults.button(composer, R.string.team_create_title, (ActionFunction) () -> select(1), !create);
        if (create) {
            TeamDialogsKt.createTeamContent(loading, error, (teamName, password, name, adminPassword) -> run(() -> {
                ParseManager.CreateTeamResult result = manager().createTeam((String) teamName, (String) password, (String) name, (String) adminPassword, (String) name);
                return done(result.success, result.teamId, (String) teamName, true, result.errorMessage);
            }), (UiComposer) composer, 0);
        } else {
            TeamDialogsKt.memberInviteContent(loading, error, onLeaveScreen, (code, password, name) -> run(() -> {
                ParseManager.JoinTeamResult result = manager().joinTeam((String) code, session.userId(), (String) name, "", "member");
                return done(result.success, result.teamId, result.teamName, false, result.errorMessage);
            }), (UiComposer) composer, 0);
        }
        return Unit.INSTANCE;
    }

    private Object select(int index) {
        tab.setValue(index);
        pendingMessage.setValue(null);
        return Unit.INSTANCE;
    }

    private ParseManager manager() {
        ParseManager manager = ParseManager.getInstance();
        if (!manager.initialized) {
            manager.reinitialize(context, false);
        }
        return manager;
    }

    private interface Request {
        Runnable call() throws Exception;
    }

    /* Runs a request on the IO thread while the form shows it is busy, then its result on the main thread. */
    private Object run(Request request) {
        joining.setValue(Boolean.TRUE);
        busy.setValue(Boolean.TRUE);
        pendingMessage.setValue(null);
        TransitionDefaults.io(() -> {
            Runnable after;
            try {
                after = request.call();
            } catch (Exception e) {
                after = () -> pendingMessage.setValue(e.getMessage() == null ? context.getString(R.string.team_join_failed_a) : e.getMessage());
            }
            Runnable result = after;
            TransitionDefaults.main(() -> {
                joining.setValue(Boolean.FALSE);
                busy.setValue(Boolean.FALSE);
                result.run();
            });
        });
        return Unit.INSTANCE;
    }

    private Runnable done(boolean success, String teamId, String teamName, boolean admin, String error) {
        if (!success || teamId == null) {
            return () -> pendingMessage.setValue(error == null || error.isEmpty() ? context.getString(R.string.team_join_failed_a) : error);
        }
        PreferenceHelper2.get(context).edit().putString("current_team_id", teamId).putString("current_team_name", teamName).putBoolean("is_admin", admin).apply();
        return onBack::invoke;
    }
}
