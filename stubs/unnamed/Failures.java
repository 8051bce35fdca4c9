package unnamed;

import java.util.NoSuchElementException;

/* Stand-in for merged failure outlines: each throws (or builds) the exception its name says. */
public final class Failures {
    private Failures() {
    }

    public static void raise(String message) {
        throw new RuntimeException(message);
    }

    public static void raise(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void invalidArgument() {
        throw new IllegalArgumentException();
    }

    public static void invalidArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void nullArgument(String message) {
        throw new NullPointerException(message);
    }

    /**
     * Builds the exception without throwing it; the caller must throw the returned value, or
     * control simply continues.
     */
    public static RuntimeException propagate(Object value) {
        return ErrorFactory.create(value);
    }
}
