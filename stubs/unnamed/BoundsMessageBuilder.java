/* Stand-in for protobuf-lite message builder over a default instance (renamed). */
package unnamed;

public class BoundsMessageBuilder extends MessageBuilder {
    public BoundsMessageBuilder(Object message) {
        super(message);
    }
}
