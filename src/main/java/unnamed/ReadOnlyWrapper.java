/*
 * Adds nothing to MessageWrapper; the constructor only passes the message to super.
 */
package unnamed;

public final class ReadOnlyWrapper extends MessageWrapper {
    public ReadOnlyWrapper(WrappedMessage message) {
        super(message);
    }
}
