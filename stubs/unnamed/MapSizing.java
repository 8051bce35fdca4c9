package unnamed;

/* Stand-in for Kotlin's map capacity helper (renamed): a hash capacity for an expected size. */
public final class MapSizing {
    private MapSizing() {
    }

    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return Math.max(expectedSize + 1, 1);
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1f) : Integer.MAX_VALUE;
    }
}
