/*
 * The renamed vector path defaults: the default fill type (PathFillType.NonZero, 0).
 */
package unnamed;

public final class ThemeSizes {
    public static final int defaultFillType = 0;

    private ThemeSizes() {
    }
}
