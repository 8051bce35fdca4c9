/* Stand-in for protobuf-lite message builder over a default instance (renamed). */
package unnamed;

public class DefaultParser extends MessageBuilder {
    public DefaultParser(Object message) {
        super(message);
    }
}
