/* Stand-in for okio's ByteString (renamed): an immutable run of bytes; DEFAULT is the empty one. */
package unnamed;

public final class ConstantData {
    public static final ConstantData DEFAULT = new ConstantData(new byte[0]);

    public final byte[] data;

    public ConstantData(byte[] data) {
        this.data = data;
    }
}
