/*
 * Applies the app-wide night mode (AppCompatDelegate MODE_NIGHT_* values).
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

public final class ThemeHelper {
    public static void applyThemeMode(int nightMode) {
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }

    public static void applyNightMode(int nightMode) {
        AppCompatDelegate.setDefaultNightMode(nightMode);
    }
}
