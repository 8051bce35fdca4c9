/*
 * A plain shared object told apart by its kind: the lock monitor of file locks (14), the codec
 * marker of the preview modes (24), the straight edge of a shape and the default spec (0).
 */
package unnamed;

public class ConnectionSpecHolder {
    public static final ConnectionSpecHolder DEFAULT = new ConnectionSpecHolder((byte) 0);
    public final byte kind;

    public ConnectionSpecHolder(byte kind) {
        this.kind = kind;
    }
}
