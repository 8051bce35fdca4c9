/*
 * Precondition checks: checkState throws IllegalStateException, check IllegalArgumentException,
 * when the condition is false.
 */
package unnamed;

public final class Logger22 {
    public static void checkState(String msg, boolean condition) {
        if (!condition) throw new IllegalStateException(msg);
    }

    public static void check(String msg, boolean condition) {
        if (!condition) throw new IllegalArgumentException(msg);
    }
}
