/* Failures of number parsing: the message followed by the shown start of the input and a marker. */
package unnamed;

public final class ParseErrors {
    private ParseErrors() {}

    public static void fail(String shown, String marker, String message) {
        throw new NumberFormatException(message + shown + marker);
    }
}
