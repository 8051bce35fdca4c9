/* Stand-in for protobuf-lite message builder over a default instance (renamed). */
package unnamed;

public class ProtoConfigBuilder extends MessageBuilder {
    public ProtoConfigBuilder(Object message) {
        super(message);
    }
}
