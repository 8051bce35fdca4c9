/* Stand-in for protobuf-lite's immutable byte string (renamed): a copy of the bytes; b is the empty one. */
package unnamed;

public class ByteString {
    public static final ByteString b = new ByteString(new byte[0]);
    public final byte[] bytes;

    public ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }
}
