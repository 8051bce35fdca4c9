/*
 * Dp comparison (the renamed Dp.compareTo): negative, zero or positive.
 */
package unnamed;

public final class wi2 {
    private wi2() {
    }

    public static int a(float dp, float other) {
        return Float.compare(dp, other);
    }
}
