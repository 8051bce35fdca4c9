/* Stand-in for a Kotlin/protobuf argument failure helper (renamed): throws with the message and value. */
package unnamed;

public final class ma8 {
    private ma8() {}

    public static void d(long value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
