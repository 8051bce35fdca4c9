/*
 * Packed text units (the served TextUnit value class): sp sizes and the unspecified value.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

public final class TextUnits {
    /* TextUnit.Unspecified: no unit type and a NaN value. */
    public static final long UNSPECIFIED = 0x7FC00000L;

    private TextUnits() {
    }

    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    public static boolean equalsPacked(long a, long b) {
        return a == b;
    }
}
