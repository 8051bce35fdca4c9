/*
 * Stand-in for the IllegalStateException helper under the name the app uses.
 */
package unnamed;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
