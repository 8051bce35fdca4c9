/*
 * Precondition helpers (renamed): fail throws IllegalArgumentException with the message, warn
 * logs it.
 */
package unnamed;

public final class Check {
    private Check() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void warn(String message) {
        android.util.Log.w("Check", message);
    }
}
