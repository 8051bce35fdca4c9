/*
 * Runnable that reports a failed team operation on a TeamFragment. The kind byte picks which
 * dialog to close, which message resource to format with the exception's message, and which
 * snackbar form to show. Upload failures also update the sync button, and two kinds clear a
 * pending team code or name.
 */
package unnamed;

import com.example.hxhapp.R;

public final class TeamErrorReporter implements Runnable {
    public final Exception error;
    public final byte errorKind;
    public final TeamFragment presenter;

    public TeamErrorReporter(TeamFragment teamFragment, Exception error, byte b) {
        this.errorKind = b;
        this.presenter = teamFragment;
        this.error = error;
    }

    @Override
    public final void run() {
        byte b = this.errorKind;
        Throwable cause = this.error;
        TeamFragment teamFragment = this.presenter;
        switch (b) {
            // Kinds 0 and 1 close the loading dialog; kind 0 uses the fragment's own snackbar and
            // kind 1 the SnackbarHelper short form.
            case 0:
                teamFragment.hideLoadingDialog();
                teamFragment.showSnackbar(teamFragment.getString(R.string.team_create_failed_b, cause.getMessage()));
                break;
            case 1:
                teamFragment.hideLoadingDialog();
                SnackbarHelper.showShort(teamFragment.getContext(), teamFragment.getString(R.string.team_join_failed_a, cause.getMessage()));
                break;
            case 2:
                // Kinds 2, 3 and 6 close the modern dialog and call show2 with true and 1 as its
                // extra arguments.
                teamFragment.dismissModernDialog();
                SnackbarHelper.show2(teamFragment.getContext(), teamFragment.getString(R.string.team_download_failed, cause.getMessage()), true, 1);
                break;
            case 3:
                teamFragment.dismissModernDialog();
                SnackbarHelper.show2(teamFragment.getContext(), teamFragment.getString(R.string.team_bidirectional_failed, cause.getMessage()), true, 1);
                break;
            case 4:
                teamFragment.dismissModernDialog();
                // If the message is recognized as cancel text, it is shown as-is and the sync
                // button gets state 6. Any other failure shows the formatted error and state 8.
                if (TeamFragment.isCancelText(cause.getMessage())) {
                    SnackbarHelper.showShort(teamFragment.getContext(), cause.getMessage());
                    teamFragment.updateSyncButton(6, cause.getMessage());
                } else {
                    SnackbarHelper.show2(teamFragment.getContext(), teamFragment.getString(R.string.team_hp_upload_failed, cause.getMessage()), true, 1);
                    teamFragment.updateSyncButton(8, teamFragment.getString(R.string.team_upload_failed, cause.getMessage()));
                }
                break;
            case 5:
                // Same as kind 4, except the snackbar text uses team_upload_failed instead of
                // team_hp_upload_failed.
                teamFragment.dismissModernDialog();
                if (TeamFragment.isCancelText(cause.getMessage())) {
                    SnackbarHelper.showShort(teamFragment.getContext(), cause.getMessage());
                    teamFragment.updateSyncButton(6, cause.getMessage());
                } else {
                    SnackbarHelper.show2(teamFragment.getContext(), teamFragment.getString(R.string.team_upload_failed, cause.getMessage()), true, 1);
                    teamFragment.updateSyncButton(8, teamFragment.getString(R.string.team_upload_failed, cause.getMessage()));
                }
                break;
            case 6:
                teamFragment.dismissModernDialog();
                SnackbarHelper.show2(teamFragment.getContext(), teamFragment.getString(R.string.team_overwrite_failed, cause.getMessage()), true, 1);
                break;
            case 7:
                teamFragment.hideLoadingDialog();
                // Kind 7 also clears pendingTeamCode, and kind 8 clears pendingTeamName, before
                // the snackbar is shown.
                teamFragment.pendingTeamCode = null;
                teamFragment.showSnackbar(teamFragment.getString(R.string.team_member_identify_failed, cause.getMessage()));
                break;
            case 8:
                teamFragment.hideLoadingDialog();
                teamFragment.pendingTeamName = null;
                teamFragment.showSnackbar(teamFragment.getString(R.string.team_qr_parse_failed, cause.getMessage()));
                break;
            case 9:
                // Kind 9 closes no dialog. Any kind above 9 also closes none and formats
                // team_member_code_failed.
                SnackbarHelper.showShort(teamFragment.getContext(), teamFragment.getString(R.string.team_operation_failed, cause.getMessage()));
                break;
            default:
                SnackbarHelper.show2(teamFragment.getContext(), teamFragment.getString(R.string.team_member_code_failed, cause.getMessage()), true, 1);
                break;
        }
    }
}
