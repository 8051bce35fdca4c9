/*
 * When the join-team dialog closes, the fragment forgets the dialog, its join button, its
 * fields and any pending scanned team.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The kind field is not read on dismiss.
 */
public final class JoinDialogDismissListener implements DialogInterface.OnDismissListener {
    public final TeamFragment fragment;
    public final InviteDialog dialog;
    public final byte kind;

    public JoinDialogDismissListener(TeamFragment fragment, InviteDialog dialog, byte kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface d) {
        // Fields tied to the dialog are cleared only if the fragment still points at this dialog,
        // so a late dismiss of an older dialog leaves a newer dialog's references alone.
        if (fragment.pendingDialog == dialog) {
            fragment.pendingDialog = null;
            fragment.nameInput = null;
            fragment.teamPasswordInput = null;
            fragment.unusedPasswordInput = null;
            fragment.cloudSyncDivider = null;
            fragment.inviteButton = null;
            fragment.syncHeaderText = null;
        }
        // These are cleared on every dismiss, whichever dialog it was. Clearing unusedButtonTwo
        // also stops JoinTeamTextWatcher from touching a button that is gone.
        fragment.unusedButtonTwo = null;
        fragment.pendingTeamCode = null;
        fragment.pendingTeamName = null;
    }
}
