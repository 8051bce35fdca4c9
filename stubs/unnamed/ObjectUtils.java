/*
 * Null-safe equality (Kotlin's Intrinsics.areEqual, renamed).
 */
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        // Unlike Kotlin's areEqual, the same reference gives true here without calling equals.
        return Objects.equals(a, b);
    }
}
