/*
 * Access to the app's default SharedPreferences (settings, user and team ids, modes), under the
 * several names the callers use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferencesHelper {
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences get(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences getPrefs(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences from(Context context) {
        return getPreferences(context);
    }

    public static SharedPreferences defaultPreferences(Context context) {
        return getPreferences(context);
    }
}
