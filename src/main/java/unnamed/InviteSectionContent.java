/*
 * Slots of the team security screen. Built with the scope (kind 0) it is the refresh button,
 * disabled while a refresh runs; built with the text states (kind 1) it is the body: the team's
 * security text, the last message, and the button that starts changing the team password.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class InviteSectionContent implements BinaryCallback {
    public final byte kind;
    public final TaskScope scope;
    public final Context context;
    public final String teamId, userId;
    public final MutableValue hasError, message, refreshing, loading, teamName, adminName, teamIdState, inviteCode, teamPassword;

    public InviteSectionContent(TaskScope scope, MutableValue hasError, MutableValue message, MutableValue refreshing, MutableValue loading, Context context,
            String teamId, String userId) {
        this.kind = 0;
        this.scope = scope;
        this.hasError = hasError;
        this.message = message;
        this.refreshing = refreshing;
        this.loading = loading;
        this.context = context;
        this.teamId = teamId;
        this.userId = userId;
        teamName = adminName = teamIdState = inviteCode = teamPassword = null;
    }

    public InviteSectionContent(MutableValue loading, MutableValue teamName, MutableValue adminName, MutableValue teamIdState, MutableValue inviteCode,
            MutableValue message, MutableValue refreshing, MutableValue teamPassword) {
        this.kind = 1;
        this.loading = loading;
        this.teamName = teamName;
        this.adminName = adminName;
        this.teamIdState = teamIdState;
        this.inviteCode = inviteCode;
        this.message = message;
        this.refreshing = refreshing;
        this.teamPassword = teamPassword;
        scope = null;
        context = null;
        teamId = userId = null;
        hasError = null;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 0) {
            TransitionDefaults.button(composer, R.string.comp_refresh, (ActionFunction) () -> {
                TeamSecurityUtil.refreshTeamInfo(scope, refreshing, message, hasError, loading, context, teamId, userId);
                return Unit.INSTANCE;
            }, !TransitionDefaults.on(refreshing));
            return Unit.INSTANCE;
        }
        Object name = teamName.getValue();
        TransitionDefaults.text(composer, String.valueOf(name != null && !name.toString().isEmpty() ? name : loading.getValue()));
        Object line = message.getValue();
        if (line != null && !line.toString().isEmpty()) {
            TransitionDefaults.text(composer, line.toString());
        }
        TransitionDefaults.button(composer, R.string.team_security_label_team_password, (ActionFunction) () -> {
            teamPassword.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, !TransitionDefaults.on(refreshing));
        return Unit.INSTANCE;
    }
}
