/* Stand-in for Tink's ChaCha20Poly1305Key proto (renamed); hands on to com.google.crypto.tink.proto. */
package unnamed;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class ChaChaKeyProto {
    public final ChaCha20Poly1305Key proto;

    private ChaChaKeyProto(ChaCha20Poly1305Key proto) {
        this.proto = proto;
    }

    /**
     * Parse failures come out as ProtoParseException, while the proto's own parseFrom throws
     * InvalidProtocolBufferException.
     */
    public static ChaChaKeyProto parseFrom(ByteString value, ExtensionRegistryLite registry) throws ProtoParseException {
        try {
            return new ChaChaKeyProto(ChaCha20Poly1305Key.parseFrom(value, registry));
        } catch (InvalidProtocolBufferException e) {
            throw new ProtoParseException(e);
        }
    }

    public int getVersion() {
        return proto.getVersion();
    }

    public ByteString getKeyValue() {
        return proto.getKeyValue();
    }
}
