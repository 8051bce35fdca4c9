/*
 * Packed layout constraints (the served Constraints value class): built from min/max width and
 * height, or offset by a horizontal and vertical amount.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

public final class PackedColor {
    private PackedColor() {
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /* Constraints with the masked bounds left at their defaults (0 minimum, infinite maximum). */
    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return Served.<Long>call("androidx.compose.ui.unit.ConstraintsKt", "Constraints$default", minWidth, maxWidth, minHeight, maxHeight, mask, null);
    }

    public static long offset(int horizontal, int vertical, long constraints) {
        return Served.<Long>call("androidx.compose.ui.unit.ConstraintsKt", "offset-NN6Ew-U", constraints, horizontal, vertical);
    }
}
