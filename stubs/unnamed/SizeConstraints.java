/* Constraints helpers (renamed): building packed constraints and fitting a size into them; hands on to the served ones. */
package unnamed;

public final class SizeConstraints {
    private SizeConstraints() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return (long) Served.call("androidx.compose.ui.unit.ConstraintsKt", "Constraints$default", minWidth, maxWidth, minHeight, maxHeight, mask, null);
    }

    public static long constrain(long constraints, long size) {
        return (long) Served.call("androidx.compose.ui.unit.ConstraintsKt", "constrain-4WqzIAM", constraints, size);
    }
}
