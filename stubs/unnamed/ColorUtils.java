/*
 * Colour helpers (renamed): argb and fromArgb turn a 0xAARRGGBB value into a packed Compose
 * colour (see HashSeeds); blend mixes two ARGB ints by a fraction.
 */
package unnamed;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static long argb(long argb) {
        return HashSeeds.argb((int) argb);
    }

    public static long fromArgb(long argb) {
        return HashSeeds.argb((int) argb);
    }

    public static int blend(float fraction, int start, int end) {
        return androidx.core.graphics.ColorUtils.blendARGB(start, end, fraction);
    }
}
