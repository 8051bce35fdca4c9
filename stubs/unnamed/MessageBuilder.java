/* Stand-in for protobuf-lite message builder over a default instance (renamed). */
package unnamed;

public class MessageBuilder {
    public Object message;

    public MessageBuilder(Object message) {
        this.message = message;
    }

    public MessageBuilder(Object message, byte kind) {
        this.message = message;
    }
}
