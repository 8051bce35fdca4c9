/*
 * The app's Compose theme around a screen's content: the palette and type come from the theme
 * locals' defaults (LocalConfigKey), which follow the system's night mode, so the content is
 * composed directly in a group of its own.
 */
package unnamed;

public final class ScreenTheme {
    private ScreenTheme() {
    }

    public static void wrap(int changed, ScopeLambda content, Composer composer, boolean dynamicColor) {
        composer.startReplaceGroup(-1193481306);
        content.invoke(composer, (changed >> 6) & 14);
        composer.end(false);
    }
}
