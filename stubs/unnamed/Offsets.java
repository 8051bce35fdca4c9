/*
 * Packed integer offsets (the renamed IntOffset): x in the high 32 bits, y in the low 32 bits.
 */
package unnamed;

public final class Offsets {
    private Offsets() {
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }

    public static long add(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
