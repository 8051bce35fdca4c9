/*
 * The app's stored usage count (one int in the app preferences), read by the statistics.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class UsageStore {
    private static UsageStore instance;
    private final SharedPreferences prefs;

    private UsageStore(Context context) {
        prefs = PreferencesHelper.getPreferences(context.getApplicationContext());
    }

    public static synchronized UsageStore getInstance(Context context) {
        if (instance == null) instance = new UsageStore(context);
        return instance;
    }

    public int getCount() {
        return prefs.getInt("usage_count", 0);
    }
}
