/* Stand-in for protobuf-lite's UTF-8 processor (renamed): kind 1 is the unsafe variant, 0 the safe one. */
package unnamed;

public final class jw7 {
    public final byte kind;

    public jw7(byte kind) {
        this.kind = kind;
    }

    /* Decodes size bytes of buf from pos as strict UTF-8. */
    public String a(int pos, int size, byte[] buf) throws InvalidProtocolBufferException {
        try {
            return java.nio.charset.StandardCharsets.UTF_8.newDecoder()
                    .decode(java.nio.ByteBuffer.wrap(buf, pos, size)).toString();
        } catch (java.nio.charset.CharacterCodingException e) {
            throw new InvalidProtocolBufferException("Protocol message had invalid UTF-8.");
        }
    }
}
