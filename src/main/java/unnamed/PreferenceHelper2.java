/*
 * The app's default SharedPreferences, as PreferencesHelper gives them, and the Compose
 * vertical scroll helpers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.ScrollState;

/**
 * Each of the three getters delegates to PreferencesHelper.getPreferences, so all return the same
 * default preferences.
 */
public final class PreferenceHelper2 {
    public static SharedPreferences get(Context context) {
        return PreferencesHelper.getPreferences(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferencesHelper.getPreferences(context);
    }

    public static SharedPreferences defaultPreferences(Context context) {
        return PreferencesHelper.getPreferences(context);
    }

    /**
     * Passes straight to ru9.b, as PreferencesHelper's rememberState, current and b also do.
     */
    public static ScrollState rememberScrollState(Composer composer) {
        return ru9.b(composer);
    }

    /**
     * Passes the enabled flag unchanged to ru9.c.
     */
    public static qw4 verticalScroll(Object modifier, ScrollState state, boolean enabled) {
        return ru9.c(modifier, state, enabled);
    }
}
