/*
 * Dialog buttons of the LAN sync screen: 1 opens the location settings, 3 and 5 the app's
 * permission settings, 15 copies the hotspot password; 2, 4 and 6 (cancel) report that the step
 * stopped.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.example.hxhapp.EnhancedLanSyncActivity;
import com.example.hxhapp.R;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final EnhancedLanSyncActivity activity;
    public final byte mode;

    public ButtonClickListener(EnhancedLanSyncActivity activity, byte mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EnhancedLanSyncActivity a = activity;
        switch (mode) {
            case 1:
                a.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                return;
            case 3:
            case 5:
                // A "package:" URI with this app's package name opens this app's own settings
                // page.
                a.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", a.getPackageName(), null)));
                return;
            case 15: {
                ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
                // A null or empty password shows a snackbar instead of copying.
                if (a.wifiPassword == null || a.wifiPassword.isEmpty()) {
                    SnackbarHelper.showShort(a, a.getString(R.string.elan_pwd_missing));
                } else if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("password", a.wifiPassword));
                }
                return;
            }
            // Every mode not listed above, including 2, 4 and 6, resets the sync UI.
            default:
                a.resetSyncUi();
        }
    }
}
