/*
 * Stand-in for OkHttp's null-argument check: reports a missing required value.
 */
package unnamed;

public final class NoOpEventHandler {
    private NoOpEventHandler() {}

    public static void handle(String message) {
        throw new NullPointerException(message);
    }
}
