/* Stand-in for a library runtime exception base carrying a message (renamed). */
package unnamed;

public class BaseMessageException extends RuntimeException {
    public BaseMessageException(String message) {
        super(message);
    }
}
