/*
 * The app's default SharedPreferences, as PreferencesHelper gives them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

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
}
