/*
 * A redeemed team invite QR: closes the loading dialog and, while the join-team dialog is open,
 * fills its invite code, keeps the code and team as pending (the QR stands in for the team
 * password), hides the code and password rows and shows the team name.
 */
package unnamed;

import android.view.View;

public final class TeamQrSuccessTask implements Runnable {
    public final TeamFragment fragment;
    public final String inviteCode;
    public final String inviteQrToken;
    public final String scannedText;
    public final String teamName;
    public final byte kind;

    public TeamQrSuccessTask(TeamFragment fragment, String inviteCode, String inviteQrToken, String scannedText,
            String teamName, byte kind) {
        this.fragment = fragment;
        this.inviteCode = inviteCode;
        this.inviteQrToken = inviteQrToken;
        this.scannedText = scannedText;
        this.teamName = teamName;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TeamFragment fragment = this.fragment;
        fragment.hideLoadingDialog();
        if (fragment.pendingDialog == null || !fragment.pendingDialog.isShowing()) return;
        if (fragment.nameInput != null) fragment.nameInput.setText(inviteCode != null ? inviteCode : "");
        fragment.pendingTeamCode = inviteCode;
        fragment.pendingTeamName = teamName;
        if (fragment.cloudSyncDivider != null) fragment.cloudSyncDivider.setVisibility(View.GONE);
        if (fragment.inviteButton != null) fragment.inviteButton.setVisibility(View.GONE);
        if (fragment.syncHeaderText != null) fragment.syncHeaderText.setText(teamName != null ? teamName : "");
        if (fragment.unusedButtonTwo != null && fragment.teamPasswordInput != null) {
            fragment.unusedButtonTwo.setEnabled(fragment.canSubmitForm(inviteCode, "",
                    InputTextHelper.textOf(fragment.teamPasswordInput)));
        }
    }
}
