/* Stand-in for protobuf-lite message builder over a default instance (renamed). */
package unnamed;

public class t69 extends MessageBuilder {
    public t69(Object message) {
        super(message);
    }
}
