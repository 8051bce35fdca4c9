/*
 * Strings stored under keys in the app preferences (the statistics read the label kept for the
 * selected category).
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class KeyValueStore {
    private static KeyValueStore instance;
    private final SharedPreferences prefs;

    private KeyValueStore(Context context) {
        prefs = PreferencesHelper.getPreferences(context.getApplicationContext());
    }

    public static synchronized KeyValueStore getInstance(Context context) {
        if (instance == null) instance = new KeyValueStore(context);
        return instance;
    }

    public String get(String key) {
        return prefs.getString(key, null);
    }
}
