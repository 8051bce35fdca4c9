/* Stand-in for protobuf's immutable byte string base (renamed): indexed bytes, a size and a cached hash (0 until computed). */
package unnamed;

public abstract class ByteString2 {
    public int hash;

    public abstract byte byteAt(int index);

    public abstract byte internalByteAt(int index);

    public abstract int size();
}
