/*
 * Stand-in for Material's ButtonDefaults (renamed): a is the defaults object, a(...) the text
 * button colours with a content colour (mask bit 2 takes the default disabled colour).
 */
package unnamed;

public final class ThemeDefaults2 {
    public static final ThemeDefaultsValue a = new ThemeDefaultsValue(HashSeeds.UNSPECIFIED, HashSeeds.UNSPECIFIED);

    private ThemeDefaults2() {
    }

    public static ThemeDefaultsValue a(long contentColor, long disabledContentColor, Composer composer, int mask) {
        return new ThemeDefaultsValue(contentColor, (mask & 2) != 0 ? HashSeeds.withAlpha(0.38f, contentColor) : disabledContentColor);
    }
}
