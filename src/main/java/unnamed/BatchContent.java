/*
 * onClick of the buttons ComposableBlock draws. Kind 1 (the team security screen's confirm) checks
 * the entries and saves them through saveTeamDetails: the current admin password, then the new
 * team password, admin password and admin name, each left unchanged when empty; kind 0 hands the
 * batch to its callback.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The meaning of each field depends on kind. For kind 0, owner is the callback and input the
 * batch. For kind 1, owner is the coroutine scope, input the context, and label and subtitle the
 * team id and user id.
 */
public final class BatchContent implements ActionFunction {
    public final byte kind;
    public final Object owner;
    public final Object input;
    public final MutableValue[] states;
    public final Object label;
    public final Object subtitle;

    public BatchContent(BatchRecord batch, ConfigAction callback, MutableValue d1, MutableValue d2, MutableValue d3, MutableValue d4,
            MutableValue d5, MutableValue d6, MutableValue d7, MutableValue d8, MutableValue label, MutableValue subtitle) {
        // For kind 0 the eight states, label and subtitle are kept, but invoke uses only owner and
        // input.
        this.kind = 0;
        this.owner = callback;
        this.input = batch;
        this.states = new MutableValue[]{d1, d2, d3, d4, d5, d6, d7, d8};
        this.label = label;
        this.subtitle = subtitle;
    }

    public BatchContent(j22 scope, MutableValue newTeamPassword, MutableValue newAdminPassword, MutableValue newAdminName, MutableValue currentAdminPassword,
            MutableValue message, MutableValue hasError, MutableValue busy, MutableValue text, Context context,
            String teamId, String userId) {
        this.kind = 1;
        this.owner = scope;
        this.input = context;
        // The order of states matters: invoke reads indexes 0 to 3 as the entries, 4 as the
        // message, 5 as hasError, 6 as busy and 7 as text.
        this.states = new MutableValue[]{newTeamPassword, newAdminPassword, newAdminName, currentAdminPassword, message, hasError, busy, text};
        this.label = teamId;
        this.subtitle = userId;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            ((ConfigAction) owner).invoke(input);
        } else {
            Context context = (Context) input;
            MutableValue[] st = states;
            // String.valueOf turns a null value into "null", not an empty string, so such an entry
            // counts as non-empty.
            String teamPassword = String.valueOf(st[0].getValue()), adminPassword = String.valueOf(st[1].getValue());
            String adminName = String.valueOf(st[2].getValue()).trim(), current = String.valueOf(st[3].getValue());
            // The first failing rule wins: missing current password, then invalid new team
            // password, then invalid admin password; 0 means every rule passed. For example, an
            // empty current password together with a bad team password reports only that the admin
            // password is required.
            int refusal = current.isEmpty() ? R.string.team_admin_password_required
                    : !teamPassword.isEmpty() && !TeamSecurityUtil.isValidPassword(teamPassword) ? R.string.team_security_team_password_error
                    : !adminPassword.isEmpty() && !TeamSecurityUtil.isValidPassword(adminPassword) ? R.string.team_security_admin_password_error : 0;
            st[5].setValue(refusal != 0);
            // The message shows either the refusal text or the saving text; hasError is true only
            // on a refusal.
            st[4].setValue(context.getString(refusal != 0 ? refusal : R.string.team_security_saving));
            if (refusal == 0) {
                // busy is set before the launch; saveTeamDetails receives the state holders and
                // updates them itself from the IO dispatcher.
                st[6].setValue(Boolean.TRUE);
                BuildersKt.launch((TaskScope) owner, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> FetchTeamDataSuspendKt.saveTeamDetails(context,
                        (String) label, (String) subtitle, current, teamPassword, adminPassword, adminName, st[7], st[3], st[0], st[1], st[2], st[6], st[4], st[5], cont));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
