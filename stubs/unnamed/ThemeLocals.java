/*
 * The theme composition local under the names the team dialogs and the glow effect read: the
 * app theme (a ConfigValue, read for its text styles and as ThemeValues for colours).
 */
package unnamed;

public final class ThemeLocals {
    public static final SettingsStore CURRENT = LocalConfigKey.COLORS, textStyles = LocalConfigKey.COLORS;

    private ThemeLocals() {
    }
}
