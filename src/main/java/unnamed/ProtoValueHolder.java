/* Builder of a protobuf-lite message that holds its values (started from the default instance). */
package unnamed;

public final class ProtoValueHolder extends ProtoBuilder {
    public ProtoValueHolder(Object defaultInstance) {
        super(defaultInstance);
    }
}
