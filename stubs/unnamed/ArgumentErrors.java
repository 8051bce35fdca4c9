/* Kotlin's require() failure (renamed): throws IllegalArgumentException with the message. */
package unnamed;

public final class ArgumentErrors {
    private ArgumentErrors() {}

    public static void raise(String message) {
        report(message);
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
