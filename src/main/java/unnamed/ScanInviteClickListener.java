/*
 * Scan button of the join-team dialog: keeps the dialog's fields on the fragment, where the scan
 * result handlers fill them in, then opens the invite scanner (after the camera permission,
 * request 502).
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.hxhapp.TeamInviteScannerActivity;

public final class ScanInviteClickListener implements View.OnClickListener {
    public final TeamFragment fragment;
    public final InviteDialog dialog;
    public final EditText code;
    public final EditText password;
    public final EditText displayName;
    public final View codeLayout;
    public final View passwordLayout;
    public final TextView status;

    public ScanInviteClickListener(TeamFragment fragment, InviteDialog dialog, EditText code, EditText password,
            EditText displayName, View codeLayout, View passwordLayout, TextView status) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.code = code;
        this.password = password;
        this.displayName = displayName;
        this.codeLayout = codeLayout;
        this.passwordLayout = passwordLayout;
        this.status = status;
    }

    @Override
    public final void onClick(View view) {
        // A detached fragment has no context, so the click does nothing and the fragment keeps its
        // earlier fields.
        if (fragment.getContext() == null) return;
        // The dialog and its views are stored on the fragment before the permission check, so the
        // reply on either path finds them: scanner result 503 or permission reply 502. The field
        // names stand as they are; for example, the code field is kept in nameInput.
        fragment.pendingDialog = dialog;
        fragment.nameInput = code;
        fragment.unusedPasswordInput = password;
        fragment.teamPasswordInput = displayName;
        fragment.cloudSyncDivider = codeLayout;
        fragment.inviteButton = passwordLayout;
        fragment.syncHeaderText = status;
        // Calling startActivityForResult and requestPermissions on the fragment, not its activity,
        // sends the replies to the fragment's own handlers.
        if (fragment.getContext().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            fragment.startActivityForResult(new Intent(fragment.getContext(), TeamInviteScannerActivity.class), 503);
        } else {
            // Without the permission only the request is made, and the scanner is not opened on
            // this click.
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 502);
        }
    }
}
