/* Compose's Color(Long) factory (renamed): an ARGB long packed as a colour. */
package unnamed;

public final class ColorFactory {
    private ColorFactory() {}

    public static long fromArgb(long argb) {
        return HashSeeds.argb((int) argb);
    }
}
