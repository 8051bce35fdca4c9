package unnamed;

/* Stand-in for Compose's value-class equality on packed longs (renamed). */
public final class LongComparisons {
    private LongComparisons() {
    }

    public static boolean equal(long a, long b) { return a == b; }
    public static boolean isEqual(long a, long b) { return a == b; }
}
