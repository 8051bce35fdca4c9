/*
 * Dp helpers: two dp values are the same when their floats compare equal.
 */
package unnamed;

public final class DimensionUtil {
    private DimensionUtil() {
    }

    public static boolean same(float a, float b) {
        return Float.compare(a, b) == 0;
    }
}
