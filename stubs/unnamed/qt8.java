/* Stand-in for protobuf-lite message builder over a default instance (renamed). */
package unnamed;

public class qt8 extends MessageBuilder {
    public qt8(Object message) {
        super(message);
    }
}
