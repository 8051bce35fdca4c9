/*
 * Confirm button of the team security screen's password dialog: checks the new team password's
 * form, sends it to the cloud with the stored admin password, keeps it in the team's row and
 * reports the outcome through the message callback.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

/**
 * Content of the password dialog's confirm slot. busy, input and dialog are state values shared
 * with the screen, which reads them to show progress, the text field and the dialog.
 */
public final class InviteRefreshContent implements BinaryCallback {
    public final TaskScope scope;
    public final ActionFunction onBack, onDone;
    public final ConfigAction onMessage;
    public final MutableValue busy, input, dialog;
    public final Context context;
    public final String teamId, userId;

    public InviteRefreshContent(TaskScope scope, ActionFunction onBack, ActionFunction onDone, ConfigAction onMessage, MutableValue busy, MutableValue input,
            MutableValue dialog, Context context, String teamId, String userId) {
        this.scope = scope;
        this.onBack = onBack;
        this.onDone = onDone;
        this.onMessage = onMessage;
        this.busy = busy;
        this.input = input;
        this.dialog = dialog;
        this.context = context;
        this.teamId = teamId;
        this.userId = userId;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The click handler runs once per click. A password that fails isValidPassword only posts
        // the error text: the dialog stays open and busy is unchanged.
        TransitionDefaults.button(composer, R.string.dialog_btn_confirm, (ActionFunction) () -> {
            String password = (String) input.getValue();
            if (!TeamSecurityUtil.isValidPassword(password)) {
                onMessage.invoke(context.getString(R.string.team_invite_password_error_text));
                return Unit.INSTANCE;
            }
            // The dialog is closed and busy is set on the main thread before the background work
            // starts, so the busy state shows while the call runs.
            dialog.setValue(Boolean.FALSE);
            busy.setValue(Boolean.TRUE);
            // The database lookup and the cloud call run off the main thread through
            // TransitionDefaults.io.
            TransitionDefaults.io(() -> {
                Team row = null;
                try {
                    // If the lookup throws, row stays null and an empty admin password is sent
                    // instead of aborting the request.
                    row = AppDatabase.getInstance(context).getTeamMemberDao().findTeam(teamId);
                } catch (Exception ignored) {
                }
                Map<String, Object> params = new HashMap<>();
                params.put("teamId", teamId);
                params.put("userId", userId);
                params.put("adminPassword", row == null || row.adminPassword == null ? "" : row.adminPassword);
                params.put("newTeamPassword", password);
                Map result = TransitionDefaults.call(context, "updateTeamPasswords", params);
                // Success needs a result map whose success entry equals Boolean.TRUE. A null
                // result, a missing key or a string "true" all count as failure.
                boolean ok = result != null && Boolean.TRUE.equals(result.get("success"));
                if (ok) {
                    // On success the new password is stored locally while still on the background
                    // thread, before the UI is updated.
                    TeamSecurityUtil.saveTeamInfo(context, teamId, userId, result, password, "", "");
                }
                // The state changes go back to the main thread, and input is cleared after either
                // outcome.
                TransitionDefaults.main(() -> {
                    busy.setValue(Boolean.FALSE);
                    input.setValue("");
                    Object reason = result == null ? null : result.get("message");
                    // The message is chosen as follows: on success, team_security_password_set; on
                    // failure, the server's message entry if there is one, otherwise
                    // team_security_refresh_failed. For example, a null result gives
                    // refresh_failed.
                    onMessage.invoke(ok ? context.getString(R.string.team_security_password_set)
                            : reason != null ? reason.toString() : context.getString(R.string.team_security_refresh_failed));
                    if (ok) {
                        // onDone runs only after a successful save, once the message has been
                        // posted.
                        onDone.invoke();
                    }
                });
            });
            return Unit.INSTANCE;
        }, true);
        return Unit.INSTANCE;
    }
}
