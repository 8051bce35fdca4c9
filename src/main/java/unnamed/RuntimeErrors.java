/* Throws the IllegalStateException of a failed runtime check. */
package unnamed;

public abstract class RuntimeErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
