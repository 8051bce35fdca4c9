/*
 * Join button of the join-team dialog: takes the typed or scanned invite code, closes the dialog
 * and runs the join-team flow in the background as a member.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public final class JoinTeamClickListener implements View.OnClickListener {
    public final TeamFragment fragment;
    public final EditText code;
    public final EditText password;
    public final EditText displayName;
    public final InviteDialog dialog;

    public JoinTeamClickListener(TeamFragment fragment, EditText code, EditText password, EditText displayName, InviteDialog dialog) {
        this.fragment = fragment;
        this.code = code;
        this.password = password;
        this.displayName = displayName;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String inviteCode = InputTextHelper.textOf(code);
        String teamPassword = InputTextHelper.readText(password);
        String name = InputTextHelper.textOf(displayName);
        if (!fragment.canSubmitForm(inviteCode, teamPassword, name)) return;
        if (TextUtils.isEmpty(inviteCode)) inviteCode = fragment.pendingTeamCode;
        dialog.dismiss();
        TeamFragment.runInBackground(new SyncTaskRunnable(fragment, inviteCode, fragment.getCurrentUserId(), name,
                teamPassword, "\u6210\u5458", (byte) 3));
    }
}
