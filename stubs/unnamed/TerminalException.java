/* Stand-in for a renamed library exception: a failure that ends a load for good. */
package unnamed;

public class TerminalException extends RuntimeException {
    public TerminalException(String message, Throwable cause) {
        super(message, cause);
    }
}
