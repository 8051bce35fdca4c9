/*
 * Theme colour reads under a renamed name: primaryColor is the app palette's primary colour.
 */
package unnamed;

public final class ThemePalette {
    private ThemePalette() {
    }

    public static long primaryColor(Composer composer) {
        return ((ConfigValue) composer.consume(LocalConfigKey.KEY)).primaryColor;
    }
}
