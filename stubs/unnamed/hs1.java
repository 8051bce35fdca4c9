/*
 * The renamed UndeliveredElementException of kotlinx.coroutines channels.
 */
package unnamed;

public final class hs1 extends RuntimeException {
    public hs1(String message, Throwable cause) {
        super(message, cause);
    }
}
