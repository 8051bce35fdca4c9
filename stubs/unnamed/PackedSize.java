/* A boxed packed size (renamed IntSize): width in the high 32 bits, height in the low. */
package unnamed;

public final class PackedSize {
    public final long value;

    public PackedSize(long value) {
        this.value = value;
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
