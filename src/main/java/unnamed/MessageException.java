/*
 * Exception carrying only a message, handed to BaseMessageException.
 */
package unnamed;

public final class MessageException extends BaseMessageException {
    static final long serialVersionUID = 1;

    public MessageException(String message) {
        super(message);
    }
}
