/*
 * MaterialTheme's colorScheme and typography under a shrunk name: the values of ColorLocals and
 * TypographyLocals in the current composition.
 */
package unnamed;

public final class ThemeAccess {
    private ThemeAccess() {
    }

    public static AppColors colors(Composer composer) {
        return composer.consume(ColorLocals.COLORS);
    }

    public static AppTypography typography(Composer composer) {
        return composer.consume(TypographyLocals.TYPOGRAPHY);
    }
}
