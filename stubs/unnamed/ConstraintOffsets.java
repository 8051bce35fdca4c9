/* Constraints shrunk (or grown) by a horizontal and vertical amount: the served Constraints.offset. */
package unnamed;

public final class ConstraintOffsets {
    private ConstraintOffsets() {
    }

    public static long offset(int horizontal, int vertical, long constraints) {
        return (long) Served.call("androidx.compose.ui.unit.ConstraintsKt", "offset-NN6Ew-U", constraints, horizontal, vertical);
    }
}
