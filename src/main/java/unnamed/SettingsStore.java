/*
 * Two roles. As a composition local key it holds the factory of its default value (kind 1 a
 * static local, kind 0 a dynamic one) for the Compose screens to provide and read. As the check
 * app's settings access it hands out the app's default preferences (prepare, preferences).
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsStore {
    public final Object defaultFactory;
    public final byte kind;

    public SettingsStore(Object defaultFactory, byte kind) {
        this.defaultFactory = defaultFactory;
        this.kind = kind;
    }

    /* This local with the given value, for a provider. */
    public androidx.compose.runtime.ProvidedValue<Object> a(Object value) {
        return ((androidx.compose.runtime.ProvidableCompositionLocal<Object>) Composer.local(this)).provides(value);
    }

    /* Makes sure the default preference values are in place before they are read. */
    public static void prepare(Context context) {
        SharedPreferences prefs = preferences(context);
        if (!prefs.contains("check_quantity_save_mode")) {
            prefs.edit().putString("check_quantity_save_mode", "add").apply();
        }
    }

    public static SharedPreferences preferences(Context context) {
        return PrefsHolder.getPreferences(context);
    }
}
