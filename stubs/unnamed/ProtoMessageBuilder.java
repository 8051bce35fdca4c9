package unnamed;

/* Stand-in for protobuf-lite's message builder (renamed): builds on a copy of a default instance. */
public class ProtoMessageBuilder {
    public final GeneratedMessageLite defaultInstance;

    public ProtoMessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
