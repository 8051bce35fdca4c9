/*
 * Confirm button of the admin check: compares the entered password with the admin password this
 * device keeps (the team row's, else the one saved at create or admin login); a match closes the
 * check and hands the team and user ids to the callback that opens the team security screen, a
 * mismatch is reported through the message callback.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.SessionManager;

import kotlin.Unit;

public final class ComposableAction3 implements BinaryCallback {
    public final TaskScope scope;
    public final ActionFunction onBack;
    public final ConfigAction onMessage;
    public final BinaryCallback onRefresh;
    public final MutableValue input, backupMode, dialog;
    public final ValueHolder3 session;
    public final Context context;
    public final String teamId;

    public ComposableAction3(TaskScope scope, ActionFunction onBack, ConfigAction onMessage, BinaryCallback onRefresh, MutableValue input, MutableValue backupMode,
            MutableValue dialog, ValueHolder3 session, Context context, String teamId) {
        this.scope = scope;
        this.onBack = onBack;
        this.onMessage = onMessage;
        this.onRefresh = onRefresh;
        this.input = input;
        this.backupMode = backupMode;
        this.dialog = dialog;
        this.session = session;
        this.context = context;
        this.teamId = teamId;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TransitionDefaults.button(composer, R.string.team_admin_login_confirm, (ActionFunction) () -> {
            String entered = (String) input.getValue();
            TransitionDefaults.io(() -> {
                Team row = null;
                try {
                    row = AppDatabase.getInstance(context).getTeamMemberDao().findTeam(teamId);
                } catch (Exception ignored) {
                }
                // The admin password this device keeps: the team row's, else the one saved at create or admin login
                String saved = SessionManager.getInstance(context).getSavedAdminPassword();
                String kept = row != null && row.adminPassword != null && !row.adminPassword.isEmpty() ? row.adminPassword : saved;
                boolean ok = kept != null && !kept.isEmpty() && kept.equals(entered);
                TransitionDefaults.main(() -> {
                    if (ok) {
                        dialog.setValue(Boolean.FALSE);
                        backupMode.setValue(Boolean.FALSE);
                        input.setValue("");
                        onRefresh.invoke(teamId, session.userId());
                    } else {
                        onMessage.invoke(context.getString(R.string.team_admin_login_failed, context.getString(R.string.team_invite_password_error_text)));
                    }
                });
            });
            return Unit.INSTANCE;
        }, true);
        return Unit.INSTANCE;
    }
}
