/* Stand-in for protobuf-lite message builder base over the message being built (renamed). */
package unnamed;

public abstract class ContextWrapper {
    public GeneratedMessageLite state;

    public ContextWrapper(GeneratedMessageLite state) {
        this.state = state;
    }

    public GeneratedMessageLite getWritable() {
        return state;
    }

    public MessageLite getReadable() {
        return state;
    }

    public void ensureOwnCopy() {
    }
}
