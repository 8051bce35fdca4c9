/*
 * Settings screen for the Parse server: the server URL (kept in the preferences) and the app id
 * and client key (kept in the encrypted store). Save checks the URL, stores the three values and
 * re-initialises ParseManager, then offers to restart the app; reset asks first and then clears
 * them. Text typed but not saved is kept in *_temp preferences until the screen comes back.
 */
package com.example.hxhapp.parse;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.example.hxhapp.R;
import com.example.hxhapp.security.EncryptionUtils;

import unnamed.BaseActivity;
import unnamed.ParseSettingsClickListener;
import unnamed.PreferencesHelper;
import unnamed.SnackbarHelper;

/**
 * Keeps its three fields in two stores. The URL and every *_temp draft go to the preferences from
 * PreferencesHelper, while the app id and client key go through EncryptionUtils.
 */
public class ParseServerSettingsActivity extends BaseActivity {
    public static final int DEFAULT_SERVER_INDEX = 0;

    public EditText serverUrlEditText;
    public EditText appIdEditText;
    public EditText clientKeyEditText;
    /**
     * Set in onCreate. onPause checks it for null before clearing drafts when the screen finishes.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parse_server_settings);
        preferences = PreferencesHelper.getPreferences(this);
        serverUrlEditText = findViewById(R.id.parse_server_url_input);
        appIdEditText = findViewById(R.id.parse_app_id_input);
        clientKeyEditText = findViewById(R.id.parse_client_key_input);
        // A draft left by onPause wins over the saved value, so text typed but not saved comes
        // back. With no draft, the stored value is shown, or "" if there is none.
        serverUrlEditText.setText(preferences.getString("parse_server_url_temp", preferences.getString("parse_server_url", "")));
        // secure() runs even when a draft exists, because it is the default argument of getString.
        appIdEditText.setText(preferences.getString("parse_app_id_temp", secure("parse_app_id")));
        clientKeyEditText.setText(preferences.getString("parse_client_key_temp", secure("parse_client_key")));
        Button save = findViewById(R.id.parse_settings_save_button);
        save.setOnClickListener(v -> save());
        Button reset = findViewById(R.id.parse_settings_reset_button);
        // Reset acts only through the dialog's positive button. Cancel passes a null listener, so
        // the dialog just closes.
        reset.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.parse_reset_title)
                .setMessage(R.string.parse_reset_message)
                .setPositiveButton(R.string.parse_reset_confirm, new ParseSettingsClickListener(this, (byte) 0))
                .setNegativeButton(R.string.dialog_btn_cancel, null)
                .show());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drafts are written only when the screen is paused but not finishing, as when another app
        // comes to the front. The null check covers a pause before the fields were found.
        if (serverUrlEditText != null && !isFinishing()) {
            preferences.edit()
                    .putString("parse_server_url_temp", text(serverUrlEditText))
                    .putString("parse_app_id_temp", text(appIdEditText))
                    .putString("parse_client_key_temp", text(clientKeyEditText))
                    .apply();
        } else if (preferences != null && isFinishing()) {
            preferences.edit()
                    .remove("parse_server_url_temp").remove("parse_app_id_temp").remove("parse_client_key_temp")
                    .apply();
        }
    }

    /** A stored secure value, or "" when there is none or the encrypted store is unavailable. */
    public final String secure(String key) {
        try {
            String s = EncryptionUtils.getSecureData(this, key);
            // A missing value reads as "", so setText never gets null.
            return s == null ? "" : s;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String text(EditText e) {
        return String.valueOf(e.getText()).trim();
    }

    /** Removes one value from the encrypted store. */
    public final void removeSetting(String key) {
        SharedPreferences secure = EncryptionUtils.getEncryptedPreferences(this);
        // Does nothing when the encrypted store cannot be opened.
        if (secure != null) secure.edit().remove(key).apply();
    }

    public final void save() {
        String url = text(serverUrlEditText);
        String appId = text(appIdEditText);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            serverUrlEditText.setError(getString(R.string.parse_err_invalid_url));
            return;
        }
        // The app id is required, but the client key is not: an empty client key is saved as "".
        if (appId.isEmpty()) {
            appIdEditText.setError(getString(R.string.parse_err_app_id_required));
            return;
        }
        // Saving clears the drafts, so a later onCreate shows the saved values instead of stale
        // typed text.
        preferences.edit().putString("parse_server_url", url)
                .remove("parse_server_url_temp").remove("parse_app_id_temp").remove("parse_client_key_temp")
                .apply();
        EncryptionUtils.saveSecureData(this, "parse_app_id", appId);
        EncryptionUtils.saveSecureData(this, "parse_client_key", text(clientKeyEditText));
        // Runs only after all three values are stored. If it returns false, the values stay
        // stored, a snackbar reports the failure and no restart dialog appears.
        if (!ParseManager.getInstance().reinitialize(this, true)) {
            SnackbarHelper.show2(this, getString(R.string.parse_reset_reinit_failed), true, 3);
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.parse_saved_title)
                .setMessage(R.string.parse_saved_restart_message)
                .setPositiveButton(R.string.parse_restart_now, new ParseSettingsClickListener(this, (byte) 1))
                .setNegativeButton(R.string.dialog_btn_cancel, null)
                .show();
    }
}
