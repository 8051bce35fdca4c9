/*
 * Confirm button of the web login dialog: disables itself and sends the login confirmation for
 * this device.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.example.hxhapp.WebLoginScannerActivity;

/**
 * Carries everything the QR login confirmation needs, so the click alone can send it.
 */
public final class ConfirmLoginClickListener implements View.OnClickListener {
    public final WebLoginScannerActivity activity;
    public final Button button;
    public final InviteDialog dialog;
    public final String qrToken;
    public final String teamId;
    public final String teamName;
    public final String adminUsername;

    public ConfirmLoginClickListener(WebLoginScannerActivity activity, Button button, InviteDialog dialog, String qrToken,
            String teamId, String teamName, String adminUsername) {
        this.activity = activity;
        this.button = button;
        this.dialog = dialog;
        this.qrToken = qrToken;
        this.teamId = teamId;
        this.teamName = teamName;
        this.adminUsername = adminUsername;
    }

    @Override
    public final void onClick(View view) {
        // The pending flag lives on the activity, so a second tap, or another listener sharing
        // that activity, returns here while a login is in flight. This listener sets the flag and
        // disables the button but never resets either one.
        if (activity.loginPending) return;
        activity.loginPending = true;
        button.setEnabled(false);
        // The device label is the maker and model joined by one space. The dialog is passed along,
        // not closed here.
        activity.confirmQrLogin(qrToken, teamId, teamName, adminUsername, Build.MANUFACTURER + " " + Build.MODEL, dialog, true);
    }
}
