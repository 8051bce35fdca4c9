/*
 * Cancel of the team screen's sync progress dialog: the dialog reference is dropped, so later
 * message updates do nothing.
 */
package unnamed;

import android.content.DialogInterface;

public final class SyncDialogCancelListener implements DialogInterface.OnCancelListener {
    public final TeamFragment fragment;

    public SyncDialogCancelListener(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        fragment.modernLoadingDialog = null;
    }
}
