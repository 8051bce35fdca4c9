/*
 * Stand-in for the renamed Kotlin precondition helper: throws the failed argument check.
 */
package unnamed;

public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
