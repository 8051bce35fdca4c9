/* Stand-in for an R8-merged library codec (renamed); keeps the kind it was made with. */
package unnamed;

public final class KindCodec {
    public final byte kind;

    public KindCodec(byte kind) {
        this.kind = kind;
    }
}
