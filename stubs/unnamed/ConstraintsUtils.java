/*
 * Reads packed layout constraints (the served Constraints value class, as PackedColor packs them).
 */
package unnamed;

public final class ConstraintsUtils {
    private static final String CONSTRAINTS = "androidx.compose.ui.unit.Constraints";

    private ConstraintsUtils() {
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static int minWidth(long constraints) {
        return Served.<Integer>call(CONSTRAINTS, "getMinWidth-impl", constraints);
    }

    public static int maxWidth(long constraints) {
        return Served.<Integer>call(CONSTRAINTS, "getMaxWidth-impl", constraints);
    }

    public static int minHeight(long constraints) {
        return Served.<Integer>call(CONSTRAINTS, "getMinHeight-impl", constraints);
    }

    public static int maxHeight(long constraints) {
        return Served.<Integer>call(CONSTRAINTS, "getMaxHeight-impl", constraints);
    }
}
