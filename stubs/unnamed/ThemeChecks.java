/*
 * Stand-in for the renamed dark-theme check: the served isSystemInDarkTheme.
 */
package unnamed;

import androidx.compose.foundation.DarkThemeKt;

public final class ThemeChecks {
    private ThemeChecks() {
    }

    public static boolean isDarkTheme(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer.real, 0);
    }
}
