/* Stand-in for protobuf-lite message builder over a default instance (renamed). */
package unnamed;

public class px8 extends MessageBuilder {
    public px8(Object message) {
        super(message);
    }
}
