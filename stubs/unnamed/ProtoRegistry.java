/* Stand-in for protobuf's ExtensionRegistryLite (renamed); hands on to Tink's shaded protobuf. */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

public final class ProtoRegistry {
    private ProtoRegistry() {
    }

    public static ExtensionRegistryLite getEmpty() {
        return ExtensionRegistryLite.getEmptyRegistry();
    }
}
