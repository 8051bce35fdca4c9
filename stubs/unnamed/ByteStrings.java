/* Stand-in for protobuf-lite's byte string factory (renamed): copies of array ranges; b is the empty string. */
package unnamed;

public final class ByteStrings {
    public static final ByteString b = ByteString.b;

    private ByteStrings() {}

    public static ByteString d(int offset, int size, byte[] buf) {
        byte[] copy = new byte[size];
        System.arraycopy(buf, offset, copy, 0, size);
        return new ByteString(copy);
    }
}
