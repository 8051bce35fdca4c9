/* Combines two lower bounds of a summary into the lower one. */
package unnamed;

public final class LongMath {
    private LongMath() {}

    public static long combine(long a, long b) {
        return Math.min(a, b);
    }
}
