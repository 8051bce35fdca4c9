/*
 * A renamed library internal: the codec kind a holder uses by default.
 */
package unnamed;

public final class LockCodec {
    public final byte kind;

    public LockCodec(byte kind) {
        this.kind = kind;
    }
}
