/*
 * The composition local holding the colour scheme (Material's LocalColorScheme under a shrunk
 * name); nothing provides another, so it reads the app's AppColors.
 */
package unnamed;

public final class ColorLocals {
    public static final LocalKey COLORS = LocalKey.of(() -> AppColors.DEFAULT);
    public static final LocalKey LOCAL_COLORS = COLORS, LOCAL = COLORS;

    private ColorLocals() {
    }
}
