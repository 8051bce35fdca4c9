/*
 * The check half's access to the app's default SharedPreferences, plus applying its stored theme
 * mode ("light", "dark" or anything else for the system) as the night mode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Objects;

public final class PrefsHolder {
    public static void initialize(Context context) {
        Objects.requireNonNull(context, "context");
    }

    public static void prepare(Context context) {
        Objects.requireNonNull(context, "context");
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void applyTheme(Context context) {
        String mode = getPreferences(context).getString("theme_mode", "system");
        AppCompatDelegate.setDefaultNightMode("light".equals(mode) ? AppCompatDelegate.MODE_NIGHT_NO
                : "dark".equals(mode) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
