/*
 * Text unit helpers under their shrunk name: c(n) is n.sp.
 */
package unnamed;

public final class kia {
    private kia() {
    }

    public static long c(int value) {
        return TextUnits.sp(value);
    }
}
