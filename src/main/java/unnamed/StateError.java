/*
 * Throws the IllegalStateException of a failed parse or a stream in the wrong state.
 */
package unnamed;

public final class StateError {
    private StateError() {
    }

    public static void fail() {
        throw new IllegalStateException("Check failed.");
    }

    public static void raise(String message, Object state) {
        throw new IllegalStateException(message + state);
    }
}
