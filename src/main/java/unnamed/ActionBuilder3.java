/*
 * Body of the join dialog shown while the user has no team: tab buttons for joining and creating
 * a team, and the chosen form. Create runs TeamCreator and join runs joinExistingTeam on the IO
 * dispatcher: they store the session, report the new team through onRefresh and close the hub
 * (onBack) so it reopens in the team view, or show the server's message in the form. The join
 * form's scan button is onLeaveScreen (ScannerLaunchTask mode 0, the team invite scanner): the
 * scanned invite is redeemed as the classic team tab does, and then stands in for the team
 * password in the join. The admin login tab signs in as the team's admin (AdminLoginResultHandler
 * shows a refusal or asks for the authenticator code). The tabs sit in a row above the form.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;

import java.util.Map;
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
        boolean create = Integer.valueOf(1).equals(tab.getValue()), admin = Integer.valueOf(2).equals(tab.getValue());
        boolean loading = TransitionDefaults.on(joining);
        String error = (String) pendingMessage.getValue();
        UiComposer ui = (UiComposer) composer;
        Object mfa = ui.rememberedValue();
        if (mfa == ComposeConstants.empty) {
            mfa = States.mutableStateOf(Boolean.FALSE);
            ui.updateRememberedValue(mfa);
        }
        MutableValue mfaRequired = (MutableValue) mfa;
        ScannerLaunchTask scan = (ScannerLaunchTask) onLeaveScreen;
        ActivityLauncher2 inviteScanner = RememberHelper.rememberCallback(new DelayedCallback((byte) 3), this::redeemInvite, (Composer) composer);
        MainDialogs.column((Composer) composer, () -> {
            MainDialogs.row((Composer) composer, () -> {
                TransitionDefaults.button(composer, R.string.team_join_title, (ActionFunction) () -> select(0), create || admin);
                TransitionDefaults.button(composer, R.string.team_create_title, (ActionFunction) () -> select(1), !create);
                ComposeComponents.textButton((ActionFunction) () -> select(2), null, !admin, null, null, null, new ScopeLambda(0, false, new DialogContentRenderer((byte) 27)), (Composer) composer, 0, 0);
            });
            if (admin) {
                TeamDialogsKt.adminLoginContent(loading, error, TransitionDefaults.on(mfaRequired), (teamName, password, code) -> launch(cont -> {
                    adminLogin((String) teamName, (String) password, (String) code, mfaRequired);
                    return Unit.INSTANCE;
                }), ui, 0);
            } else if (create) {
                TeamDialogsKt.createTeamContent(loading, error, (teamName, password, name, adminPassword) -> launch(cont -> new TeamCreator(context, (String) teamName, (String) password,
                        (String) name, (String) adminPassword, session, onMessage, onRefresh, onBack, joining, pendingMessage).run(cont)), (UiComposer) composer, 0);
            } else {
                TeamDialogsKt.memberInviteContent(loading, error, new ScannerLaunchTask(scan.activity, inviteScanner, scan.viewModel, (byte) 0), (code, password, name) -> launch(cont -> JoinTeamSuspendKt.joinExistingTeam(context, (String) code,
                        session.userId(), (String) name, (String) password, session, onMessage, joining, pendingMessage, onRefresh, onBack, cont)), (UiComposer) composer, 0);
            }
        });
        return Unit.INSTANCE;
    }

    /* A scanned invite: redeemed (ParseManager.redeemTeamInviteQr), then joined with its invite code and no team password. */
    private void redeemInvite(Object scanned) {
        Intent data = ((ActivityResult) scanned).getData();
        String token = data == null ? null : data.getStringExtra("inviteToken");
        if (((ActivityResult) scanned).getResultCode() != Activity.RESULT_OK) return;
        if (token == null || token.trim().isEmpty()) {
            pendingMessage.setValue(context.getString(R.string.team_scan_invalid_result));
            return;
        }
        launch(cont -> {
            Map result;
            try {
                result = ParseManager.getInstance().redeemTeamInviteQr(token.trim());
            } catch (Exception e) {
                return fail(context.getString(R.string.team_qr_parse_failed, String.valueOf(e.getMessage())));
            }
            if (result == null || !Boolean.TRUE.equals(result.get("success"))) {
                return fail(context.getString(R.string.team_qr_parse_failed, result != null && result.containsKey("message") ? String.valueOf(result.get("message"))
                        : context.getString(R.string.team_qr_invalid_default)));
            }
            return JoinTeamSuspendKt.joinExistingTeam(context, (String) result.get("inviteCode"), session.userId(), null, null, session, onMessage, joining,
                    pendingMessage, onRefresh, onBack, cont);
        });
    }

    /* The admin login: signed in, this device keeps the team as its admin (as a created team); refused, AdminLoginResultHandler reports. */
    void adminLogin(String teamName, String password, String code, MutableValue mfaRequired) {
        ParseManager.AdminLoginResult result;
        try {
            ParseManager manager = ParseManager.getInstance();
            if (!manager.initialized) manager.reinitialize(context, false);
            result = manager.adminLogin(teamName, password, code);
            if (result.success) {
                TeamSessionHelper.saveSession(context, result.teamId, result.userId, result.adminName, result.teamName, "admin", true, result.inviteCode);
                TeamSessionHelper.syncMembership(context, result.teamId, result.userId, result.adminName == null ? "" : result.adminName, true);
                manager.ensureTempUserSession(result.teamId, result.userId);
                manager.saveCredentials(result.teamName, null, result.adminName, password);
                TeamSessionHelper.restartRealtime(context);
            }
        } catch (Exception e) {
            result = new ParseManager.AdminLoginResult();
            result.message = e.getMessage();
        }
        ParseManager.AdminLoginResult done = result;
        TransitionDefaults.main(() -> {
            if (done.success) {
                joining.setValue(Boolean.FALSE);
                onRefresh.invoke(done.teamId, true);
                onBack.invoke();
            } else {
                new AdminLoginResultHandler(done, context, joining, mfaRequired, pendingMessage, null).invoke(null, null);
            }
        });
    }

    private Object fail(String message) {
        TransitionDefaults.main(() -> {
            joining.setValue(Boolean.FALSE);
            pendingMessage.setValue(message);
        });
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
