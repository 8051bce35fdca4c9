/* Argument checks that throw IllegalArgumentException with the given message. */
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {}

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkArgument(String message, boolean ok) {
        if (!ok) fail(message);
    }
}
