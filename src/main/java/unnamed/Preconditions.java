/* Null-safe equality for checks. */
package unnamed;

import java.util.Objects;

public final class Preconditions {
    private Preconditions() {}

    /**
     * True when both are null or a.equals(b); a may be null.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
