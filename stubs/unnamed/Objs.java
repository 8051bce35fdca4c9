/*
 * Null-safe equality (Kotlin's Intrinsics.areEqual, renamed in this app).
 */
package unnamed;

public final class Objs {
    private Objs() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
