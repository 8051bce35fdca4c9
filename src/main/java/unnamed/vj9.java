/* An immutable run of bytes in a protobuf-lite field; b is the empty one. */
package unnamed;

public final class vj9 {
    public static final vj9 b = new vj9(new byte[0]);
    public final byte[] bytes;

    public vj9(byte[] bytes) {
        this.bytes = bytes;
    }
}
