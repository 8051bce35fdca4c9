/*
 * Comparison helpers: signed long compare and null-safe equality.
 */
package unnamed;

public final class Comparisons {
    private Comparisons() {
    }

    public static int compare(long a, long b) {
        return Long.compare(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
