/* Stand-in for protobuf-lite message builder over a default instance (renamed). */
package unnamed;

public class ArchiveItemBuilder extends MessageBuilder {
    public ArchiveItemBuilder(Object message) {
        super(message);
    }
}
