/*
 * Fixed colours of the screens (packed Compose colours): black, and the accent for light and dark
 * themes.
 */
package unnamed;

public final class ColorPalette {
    public static final long black = HashSeeds.argb(0xFF000000);
    public static final long ACCENT_LIGHT = HashSeeds.argb(0xFF1E88E5);
    public static final long ACCENT_DARK = HashSeeds.argb(0xFF90CAF9);

    private ColorPalette() {
    }
}
