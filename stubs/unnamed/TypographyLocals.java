/*
 * The composition local holding the typography (Material's LocalTypography under a shrunk name);
 * nothing provides another, so it reads the app's AppTypography.
 */
package unnamed;

public final class TypographyLocals {
    public static final LocalKey TYPOGRAPHY = LocalKey.of(() -> AppTypography.DEFAULT);
    public static final LocalKey LOCAL_TYPOGRAPHY = TYPOGRAPHY, LOCAL = TYPOGRAPHY;

    private TypographyLocals() {
    }
}
