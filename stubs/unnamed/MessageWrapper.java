/* Stand-in for protobuf-lite message builder over a default instance (renamed). */
package unnamed;

public class MessageWrapper extends MessageBuilder {
    public MessageWrapper(Object message) {
        super(message);
    }
}
