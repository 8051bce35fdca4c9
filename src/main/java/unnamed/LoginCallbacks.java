/*
 * Hint line of the admin login dialog's authenticator step; backupMode[0] tells whether a
 * backup code is typed instead of the authenticator code.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class LoginCallbacks {
    public final TextView hint;
    public final boolean[] backupMode;
    public final View root;
    public final byte kind;

    public LoginCallbacks(TextView hint, boolean[] backupMode, View root, byte kind) {
        this.hint = hint;
        this.backupMode = backupMode;
        this.root = root;
        this.kind = kind;
    }

    public final boolean isBackupMode() {
        return backupMode[0];
    }

    public final void showHint(String text) {
        if (hint == null) return;
        hint.setText(text);
        hint.setVisibility(View.VISIBLE);
    }
}
