/*
 * Body of the join dialog shown while the user has no team: tab buttons for joining and creating
 * a team, and the chosen form. Create runs TeamCreator and join runs joinExistingTeam on the IO
 * dispatcher: they store the session, report the new team through onRefresh and close the hub
 * (onBack) so it reopens in the team view, or show the server's message in the form. The join
 * form's scan button is onLeaveScreen (the team invite scanner).
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
            TeamDialogsKt.createTeamContent(loading, error, (teamName, password, name, adminPassword) -> launch(cont -> new TeamCreator(context, (String) teamName, (String) password,
                    (String) name, (String) adminPassword, session, onMessage, onRefresh, onBack, joining, pendingMessage).run(cont)), (UiComposer) composer, 0);
        } else {
            TeamDialogsKt.memberInviteContent(loading, error, onLeaveScreen, (code, password, name) -> launch(cont -> JoinTeamSuspendKt.joinExistingTeam(context, (String) code,
                    session.userId(), (String) name, (String) password, session, onMessage, joining, pendingMessage, onRefresh, onBack, cont)), (UiComposer) composer, 0);
        }
        return Unit.INSTANCE;
    }

    private Object select(int index) {
        tab.setValue(index);
        pendingMessage.setValue(null);
        return Unit.INSTANCE;
    }

    /* Runs a first-commit team flow (TeamCreator, joinExistingTeam) on the IO dispatcher; it ends the busy state itself. */
    private Object launch(Function1<Continuation<? super Unit>, Object> flow) {
        joining.setValue(Boolean.TRUE);
        pendingMessage.setValue(null);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> flow.invoke(cont));
        return Unit.INSTANCE;
    }
}
