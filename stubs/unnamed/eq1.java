/*
 * A packed Compose colour under its shrunk name (see HashSeeds): b black, c white, f unspecified,
 * g white, and b(alpha, colour) for the same colour with another alpha.
 */
package unnamed;

public final class eq1 {
    public static final long b = HashSeeds.BLACK;
    public static final long c = HashSeeds.argb(0xFFFFFFFF);
    public static final long f = HashSeeds.UNSPECIFIED;
    public static final long g = c;
    public final long a;

    public eq1(long a) {
        this.a = a;
    }

    public static long b(float alpha, long color) {
        return HashSeeds.withAlpha(alpha, color);
    }
}
