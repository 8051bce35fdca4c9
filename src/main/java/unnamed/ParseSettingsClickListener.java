/*
 * Handles dialog button clicks on the Parse server settings screen. The type byte chooses between
 * resetting the connection settings to defaults and restarting the app at its splash screen. Reset
 * clears the form and removes stored and temporary settings. It then reinitializes the Parse
 * client and reports the outcome in a snackbar.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.hxhapp.R;
import com.example.hxhapp.SplashScreenActivity;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseServerSettingsActivity;

public final class ParseSettingsClickListener implements DialogInterface.OnClickListener {
    public final byte type;
    public final ParseServerSettingsActivity activity;

    public ParseSettingsClickListener(ParseServerSettingsActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        byte type = this.type;
        ParseServerSettingsActivity parseServerSettingsActivity = this.activity;
        switch (type) {
            case 0:
                int i = ParseServerSettingsActivity.DEFAULT_SERVER_INDEX;
                // The input fields are emptied first so the screen matches the cleared settings.
                parseServerSettingsActivity.serverUrlEditText.setText("");
                parseServerSettingsActivity.appIdEditText.setText("");
                parseServerSettingsActivity.clientKeyEditText.setText("");
                parseServerSettingsActivity.removeSetting("parse_app_id");
                parseServerSettingsActivity.removeSetting("parse_client_key");
                // The persisted server URL and the three temporary values are removed in one
                // editor. The change is applied before reinitializing, so reinitialization reads
                // the cleared preferences.
                SharedPreferences.Editor clear = parseServerSettingsActivity.preferences.edit();
                clear.remove("parse_server_url");
                clear.remove("parse_server_url_temp");
                clear.remove("parse_app_id_temp");
                clear.remove("parse_client_key_temp");
                clear.apply();
                try {
                    // The boolean result picks the message: success shows a short confirmation,
                    // and failure shows the reinit-failed text.
                    boolean reinitialize = ParseManager.getInstance().reinitialize(parseServerSettingsActivity, true);
                    if (reinitialize) {
                        SnackbarHelper.showShort(parseServerSettingsActivity, parseServerSettingsActivity.getString(R.string.parse_reset_done));
                        return;
                    } else {
                        SnackbarHelper.show2(parseServerSettingsActivity, parseServerSettingsActivity.getString(R.string.parse_reset_reinit_failed), true, 1);
                        return;
                    }
                } catch (Exception e) {
                    // An exception while reinitializing is caught and reported with its own
                    // message instead of propagating out of the click handler.
                    SnackbarHelper.show2(parseServerSettingsActivity, parseServerSettingsActivity.getString(R.string.parse_reset_exception), true, 1);
                    return;
                }
            // Case 1 and the default case both restart the app the same way.
            case 1:
                int i2 = ParseServerSettingsActivity.DEFAULT_SERVER_INDEX;
                parseServerSettingsActivity.getClass();
                Intent intent = new Intent(parseServerSettingsActivity, SplashScreenActivity.class);
                intent.addFlags(335577088);
                parseServerSettingsActivity.startActivity(intent);
                // The settings activity is finished right after starting the splash screen so it
                // does not remain on the back stack.
                parseServerSettingsActivity.finish();
                return;
            default:
                int i3 = ParseServerSettingsActivity.DEFAULT_SERVER_INDEX;
                parseServerSettingsActivity.getClass();
                Intent intent2 = new Intent(parseServerSettingsActivity, SplashScreenActivity.class);
                intent2.addFlags(335577088);
                parseServerSettingsActivity.startActivity(intent2);
                parseServerSettingsActivity.finish();
                return;
        }
    }
}
