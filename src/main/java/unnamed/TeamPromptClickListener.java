/*
 * Cancel of the team password prompt (kind 6): closes it and lets the next attempt ask again.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.TextView;

import com.example.hxhapp.R;

public final class TeamPromptClickListener implements DialogInterface.OnClickListener {
    public final TeamFragment owner;
    /**
     * The flags are one-element arrays, so a write here is seen by the code that built the prompt
     * and holds the same array.
     */
    public final boolean[] dialogShown;
    public final boolean[] passwordError;
    public final TextView statusView;
    public final byte kind;

    public TeamPromptClickListener(TeamFragment owner, boolean[] dialogShown, boolean[] passwordError, TextView statusView, byte kind) {
        this.owner = owner;
        this.dialogShown = dialogShown;
        this.passwordError = passwordError;
        this.statusView = statusView;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The flag is cleared before dismissing so that the next attempt can open the prompt
        // again. passwordError is left as it is.
        dialogShown[0] = false;
        dialog.dismiss();
        // With no status view, only the flag and the dialog are handled.
        if (statusView != null) {
            statusView.setText(owner.getString(R.string.team_invite_password_required_text));
        }
    }
}
