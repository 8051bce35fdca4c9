/* Builder of a protobuf-lite message, started from the message type's default instance. */
package unnamed;

public class ProtoBuilder {
    public final Object defaultInstance;
    public Object instance;

    public ProtoBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }
}
