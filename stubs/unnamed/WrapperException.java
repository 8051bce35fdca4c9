/* Stand-in for a renamed library exception: a failure that wraps its cause. */
package unnamed;

public class WrapperException extends RuntimeException {
    public WrapperException(String message, Throwable cause) {
        super(message, cause);
    }
}
