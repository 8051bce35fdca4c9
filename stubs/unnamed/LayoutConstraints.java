/* Stand-in for Compose's Constraints (renamed): packed in value; the helpers hand on to the served Constraints. */
package unnamed;

public final class LayoutConstraints {
    private static final String CONSTRAINTS = "androidx.compose.ui.unit.Constraints";
    public final long value;

    public LayoutConstraints(long value) {
        this.value = value;
    }

    public static int maxWidth(long value) {
        return (int) Served.call(CONSTRAINTS, "getMaxWidth-impl", value);
    }

    public static int maxHeight(long value) {
        return (int) Served.call(CONSTRAINTS, "getMaxHeight-impl", value);
    }

    /* A copy with the given bounds; mask bits 1, 2, 4 and 8 keep the min width, max width, min height and max height. */
    public static long copyWithDefaults(long value, int minWidth, int maxWidth, int minHeight, int maxHeight, int mask) {
        return (long) Served.call(CONSTRAINTS, "copy-Zbe2FdA$default", value, minWidth, maxWidth, minHeight, maxHeight, mask, null);
    }
}
