/* The shared empty map field of protobuf-lite messages (renamed). */
package unnamed;

public final class ProtoMaps {
    public static final ItemMap EMPTY = new ItemMap();

    static {
        EMPTY.mutable = false;
    }

    private ProtoMaps() {
    }
}
