/*
 * A packed Compose colour (the renamed Color value class): the long value, a few fixed colours and
 * the alpha helpers. Packed sRGB colours keep ARGB in the high 32 bits; 16 means unspecified.
 */
package unnamed;

public final class HashSeeds {
    public static final long UNSPECIFIED = 16L;
    public static final long DEFAULT = UNSPECIFIED;
    public static final long DEFAULT_SEED = UNSPECIFIED;
    public static final long TRANSPARENT = 0L;
    public static final long BLACK = argb(0xFF000000);
    public static final long DEFAULT_COLOR = BLACK;
    public static final long defaultColor = BLACK;
    public static final long DISABLED = argb(0xFF888888);
    /* Read only as a class-initialisation trigger by their callers. */
    public static final int SEED = 0, defaultSeed = 0, h = 0;
    public final long value;

    public HashSeeds(long value) {
        this.value = value;
    }

    /* The packed form of an sRGB ARGB int. */
    public static long argb(int argb) {
        return ((long) argb) << 32;
    }

    /* The colour's alpha, 0..1 (sRGB colours; others report opaque). */
    public static float floatValue(long color) {
        if ((color & 0x3FL) != 0) {
            return 1.0f;
        }
        return ((color >>> 56) & 0xFF) / 255.0f;
    }

    /* The same sRGB colour with the given alpha; other colour spaces come back unchanged. */
    public static long withAlpha(float alpha, long color) {
        if ((color & 0x3FL) != 0) {
            return color;
        }
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        int rgb = (int) (color >>> 32) & 0x00FFFFFF;
        return argb((a << 24) | rgb);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HashSeeds && ((HashSeeds) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }
}
