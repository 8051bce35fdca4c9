/* Stand-in for Tink's ProtoKeySerialization (renamed): type URL, key bytes, output prefix and id requirement. */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;

public final class ProtoKeyData implements SerializedKey {
    public final String typeUrl;
    public final ByteString value;
    public final OutputPrefix outputPrefixType;
    public final Integer idRequirement;

    public ProtoKeyData(String typeUrl, ByteString value, OutputPrefix outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }
}
