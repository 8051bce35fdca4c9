/* Shared objects of generated protobuf-lite message descriptions. */
package unnamed;

public final class ProtoConstants {
    /* Stands in a message description's object list where a field needs no class or verifier. */
    public static final Object MARKER = new Object();
}
