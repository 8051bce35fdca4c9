/*
 * Buttons of the team dialogs: 0 generates a new invite code, 1 opens the member list to hand the
 * admin role on, 2 asks to dissolve the team. The dialog they sit in is closed first (0 keeps it
 * as the progress dialog of the update).
 */
package unnamed;

import android.view.View;

public final class ButtonListener implements View.OnClickListener {
    public final TeamFragment fragment;
    public final InviteDialog dialog;
    public final byte kind;

    public ButtonListener(TeamFragment fragment, InviteDialog dialog, byte kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                TeamFragment.runInBackground(new SyncTask(fragment, dialog, dialog, (byte) 14));
                return;
            case 1:
                dialog.dismiss();
                fragment.refreshMembers();
                return;
            default:
                dialog.dismiss();
                fragment.showCancelAccountDialog(fragment.currentUserId);
        }
    }
}
